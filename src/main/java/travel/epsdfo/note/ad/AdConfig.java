package travel.epsdfo.note.ad;

import android.content.Context;
import android.content.SharedPreferences;

import travel.epsdfo.note.App;

/**
 * Ad settings for the whole app: flags decided at launch from the server config, plus the values
 * that config hands out, kept in the app's SharedPreferences.
 */
public class AdConfig {

    /**
     * Ad unit ids. Placeholders, since the ad SDK is a local stand-in.
     */
    private static final String SPLASH_CODE_ID = "887000001";
    static final String BANNER_CODE_ID = "946000001";
    static final String INTERSTITIAL_CODE_ID = "946000002";

    private static final String PREFS_NAME = "ad_config";
    private static final String KEY_AD_KEY = "adKey";

    /**
     * Switches ads off entirely: no banner, no interstitial.
     */
    public static boolean disableAd = false;
    /**
     * Ads are hidden for this launch, as decided by the server config.
     */
    public static boolean hideAd = false;
    //推广模式
    public static int adMode = 0;
    public static int meizuAdMode = 10;
    public static int baiduAdMode = 8;
    public static int launchCount = 0;
    public static int splashCount = 0;
    public static String umengAppKey = "umeng-app-key";
    public static String appId = "5000001";

    /**
     * The ad key stored for this app, or "1" when none is stored.
     */
    public static String getAdKey() {
        return prefs().getString(KEY_AD_KEY, "1");
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String huawei) {
        put("huawei", huawei);
    }

    public static void setVivo(String vivo) {
        put("vivo", vivo);
    }

    public static void setXiaomi(String xiaomi) {
        put("xiaomi", xiaomi);
    }

    public static void setOppo(String oppo) {
        put("oppo", oppo);
    }

    public static void setThree(String three) {
        put("three", three);
    }

    /**
     * A null value removes the entry.
     */
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
