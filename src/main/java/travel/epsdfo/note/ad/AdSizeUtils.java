/*
 * Reads screen size from the context's display metrics. Banner requests use the width in dp, which
 * is the width in pixels divided by the screen density.
 */
package travel.epsdfo.note.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests, in px or dp.
 */
public class AdSizeUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    public static float pxToDp(Context context, int px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Float division keeps fractions. For example, 1080 px at density 3.0 gives 360 dp, and
        // 1080 px at density 2.75 gives about 392.7 dp.
        return px / metrics.density;
    }
}
