package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous click listener can capture it.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar= c.c(source,R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The btnSubmit id must match the @OnClick list in FeedbackActivity, or its clicks never
        // reach onViewClick.
        View view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(
                new b() {
                    @Override
                    public void a(View v) {
                        target.onViewClick(v);
                    }
                }
        );
    }
}
