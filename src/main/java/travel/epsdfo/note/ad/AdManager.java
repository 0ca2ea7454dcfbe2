package travel.epsdfo.note.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

/**
 * Loads and shows interstitial ads in the activity set with setActivity.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private boolean autoShow;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the activity interstitials are shown in. With auto-show on, one is shown there at once.
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        if (autoShow) {
            showInterstitial(null);
        }
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Loads an interstitial and shows it; onClosed (may be null) runs when it is closed. Without a
     * live activity, or when loading fails, onClosed runs at once.
     */
    public void showInterstitial(Runnable onClosed) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            runClosed(onClosed);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.INTERSTITIAL_CODE_ID)
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();
        AdSdkManager.getManager().createAdNative(activity).loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        runClosed(onClosed);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // The activity may have closed while the ad loaded.
                        if (activity.isFinishing()) {
                            runClosed(onClosed);
                            return;
                        }
                        ad.setFullScreenVideoAdInteractionListener(() -> runClosed(onClosed));
                        ad.showFullScreenVideoAd(activity);
                    }
                });
    }

    private static void runClosed(Runnable onClosed) {
        if (onClosed != null) {
            onClosed.run();
        }
    }
}
