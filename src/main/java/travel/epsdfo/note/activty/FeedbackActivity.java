/*
 * Feedback screen with a text box, a submit button and a banner container. Submitting shows a
 * toast, clears the box and closes the activity, and the top bar's back button also closes it.
 */
package travel.epsdfo.note.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import travel.epsdfo.note.R;
import travel.epsdfo.note.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // The switch lets more ids share this handler; an id without a matching case is ignored.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // baseActivity, from the base class, is used as the toast's Context; the toast is
                // created before finish() runs.
                Toast.makeText(baseActivity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈");
        // The view returned by topBar.addLeftBackImageButton() closes this screen when clicked.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }
}
