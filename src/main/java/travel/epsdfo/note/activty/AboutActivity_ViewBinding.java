/*
 * Fills AboutActivity's topBar and version fields from the given root view, and fails with a
 * message naming the field when a view is absent or has the wrong type. unbind is empty, so the
 * fields stay set.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source,R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source,R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
