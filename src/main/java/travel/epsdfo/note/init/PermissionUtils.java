package travel.epsdfo.note.init;

import android.app.Activity;

import g.c.a.j_2;

import java.util.List;

public class PermissionUtils {
    public interface PermissionCallback{
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new g.c.a.d_2() {
            boolean dialogShown=false;
            @Override
            public void a(List<String> permissions, boolean all) {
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
            public void b(List<String> permissions, boolean never) {
                if(!dialogShown) {
                    showPermissionDialog(activity, permissions);
                    dialogShown=true;
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        com.qmuiteam.qmui.widget.dialog.b.d_2 dialog=new com.qmuiteam.qmui.widget.dialog.b.d_2(activity);
        dialog.A("未授予相关权限，功能无法正常使用，是否去授权？");
        dialog.c("否",(d, index) -> d.dismiss());
        dialog.c("是", (d, index) -> {
            d.dismiss();
            j_2.h(activity, permissions);
        });
        dialog.u();
    }

}
