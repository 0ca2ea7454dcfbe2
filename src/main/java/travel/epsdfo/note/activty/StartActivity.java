/*
 * Entry screen that runs PrivacyChecker before moving on to LauncherActivity. When check() returns
 * true, the callback decides: granted opens LauncherActivity and closes this screen, and denied
 * only closes it.
 */
package travel.epsdfo.note.activty;

import android.content.Intent;

import travel.epsdfo.note.R;
import travel.epsdfo.note.base.BaseActivity;
import travel.epsdfo.note.view.PrivacyChecker;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // false: nothing pending, go straight on
        if (!PrivacyChecker.check(this, new PrivacyChecker.PrivacyCallback() {
            @Override
            public void onGranted() {
                startActivity(new Intent(baseActivity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDenied() {
                finish();
            }
        })) {
            // Finishing keeps this screen out of the back stack.
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
