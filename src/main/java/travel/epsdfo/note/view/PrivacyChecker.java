package travel.epsdfo.note.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import travel.epsdfo.note.activty.PrivacyActivity;

/**
 * Asks once for consent to the user agreement and privacy policy; the answer "同意" is remembered.
 */
public class PrivacyChecker {

    private static final String PREFS_NAME = "privacy";
    private static final String KEY_AGREED = "agreed";

    /**
     * Returns false when the user has already agreed. Otherwise shows the consent dialog, which
     * reports through callback, and returns true.
     */
    public static boolean check(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("用户协议和隐私政策");
        builder.setMessage("请您仔细阅读《用户协议》和《隐私政策》，同意后即可开始使用本应用。");
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        // The two documents open on top; the dialog stays until the user answers.
        builder.addAction("隐私政策", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                PrivacyActivity.launch(activity, 0);
            }
        });
        builder.addAction("用户协议", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                PrivacyActivity.launch(activity, 1);
            }
        });
        builder.addAction(0, "不同意", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                callback.onDenied();
            }
        });
        builder.addAction("同意", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                prefs.edit().putBoolean(KEY_AGREED, true).apply();
                dialog.dismiss();
                callback.onGranted();
            }
        });
        builder.show();
        return true;
    }

    public interface PrivacyCallback {
        void onGranted();

        void onDenied();
    }
}
