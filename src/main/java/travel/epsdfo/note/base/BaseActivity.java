/*
 * Base for activities that fixes the order of onCreate: status bar mode, slide-in transition,
 * preInit, setContentView with getLayoutId, ButterKnife binding, initView, then initData. Views
 * bound by ButterKnife are usable from initView onward but not in preInit. finish plays a back
 * transition, and onDestroy unregisters from the default EventBus when registered and cancels any
 * dialogs still held.
 */
package travel.epsdfo.note.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import travel.epsdfo.note.R;

public abstract class BaseActivity extends QMUIActivity {
    protected BaseActivity baseActivity;
    protected Context context;

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;  // 提示dialog

    /**
     * Override to return false to use setStatusBarDarkMode instead of setStatusBarLightMode.
     */
    public boolean isImmersive() {
        return true;
    }

    protected void preInit() {
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the back animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    // 回调为子类预留
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    // 权限申请回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; other results stop at super.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        // These are assigned before preInit, so every subclass hook can use them.
        context = this;
        baseActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        preInit();

        // 设置ContentView
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        // Subclasses can register with EventBus without unregistering themselves; the check skips
        // instances that never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }
}
