/*
 * Requests Android runtime permissions through XXPermissions and runs the given callback only when
 * every permission is granted. A partial grant or a denial instead shows a dialog that offers to
 * open the permission settings page, at most once per request.
 */
package travel.epsdfo.note.init;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionUtils {
    /**
     * Single-method callback run once every requested permission is granted.
     */
    public interface PermissionCallback{
        void onGranted();
    }

    /**
     * The callback may be null, in which case a full grant does nothing further.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        request.permission(permissions);
        request.request(new OnPermissionCallback() {
            // Kept per request, so if a partial grant and a denial are both reported, the user
            // sees only one dialog.
            boolean dialogShown=false;
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is true only when every requested permission was granted; a partial grant is
                // handled like a denial.
                if (all) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if(!dialogShown) {
                        showPermissionDialog(activity, permissions);
                        dialogShown=true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The never flag is not used; every denial leads to the same dialog.
                if(!dialogShown) {
                    showPermissionDialog(activity, permissions);
                    dialogShown=true;
                }
            }
        });
    }

    /**
     * Choosing "否" only closes the dialog; choosing "是" closes it and opens the settings page for
     * the given permissions.
     */
    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder dialog=new QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        dialog.addAction("否",(d, index) -> d.dismiss());
        dialog.addAction("是", (d, index) -> {
            d.dismiss();
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        dialog.show();
    }

}
