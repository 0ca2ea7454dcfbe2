/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds ButterKnife and calls initView
 * each time a view is created, while onViewCreated calls initData only once per instance. showTip
 * shows an info tip that closes itself after one second. onDestroy unregisters from the default
 * EventBus when registered and cancels the dialogs still held.
 */
package travel.epsdfo.note.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * Makes initData run once per fragment instance, even if onViewCreated runs again.
     */
    private boolean firstLoad = true;
    protected FragmentActivity activity;
    private QMUITipDialog dialog;
    private QMUITipDialog tipDialog;  // 提示dialog

    @Override
    protected View onCreateView() {
        // Cached here because inflation below and subclasses use it.
        activity = getActivity();

        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding per created view keeps bound fields pointing at the current view hierarchy.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void onViewCreated(View v) {
        super.onViewCreated(v);
        // A second onViewCreated call still gets initView through onCreateView but skips initData.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }


    //提示dialog
    protected void showTip(View v, String text) {
        // Uses the host activity at call time, so the fragment must be attached when a tip is
        // shown.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        // The field keeps only the newest tip, so onDestroy cancels only that one.
        tipDialog = builder.create();
        tipDialog.show();
        QMUITipDialog shown = tipDialog;
        // Closes this tip after 1000 ms, even if a later tip has replaced it in tipDialog. The delay
        // is posted on v.
        v.postDelayed(() -> dismissTipDialog(shown), 1000);
    }

    //隐藏dialog
    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // The parameter shadows the field; the isShowing check turns a dismiss into a no-op if
        // onDestroy already cancelled that tip.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    // 回调为子类预留
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    // 权限申请回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same rule as the activity base: only request code 1025 calls onSystemPermissionBack.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered, so subclasses that never use EventBus pass through.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }
}
