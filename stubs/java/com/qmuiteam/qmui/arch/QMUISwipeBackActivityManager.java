// Replacement for QMUI's arch module (com.qmuiteam:arch), which the registry does not serve. The
// library keeps the activity stack for swipe-back; this app uses no swipe-back, so init does
// nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
