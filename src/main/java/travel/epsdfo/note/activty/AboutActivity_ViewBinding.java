package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        target.topBar = c.c(source,R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = c.c(source,R.id.version, "field 'version'", TextView.class);
    }

}
