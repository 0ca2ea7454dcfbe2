// Replacement for QMUI's arch module (com.qmuiteam:arch), which the registry does not serve:
// the base activity, with only the members this app uses.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    /**
     * Back presses go through this hook, so subclasses can take them first.
     */
    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
