/*
 * Builds the ad SDK's config from AdConfig.appId and the app_name string resource, then starts the
 * SDK with the application context. getManager hands out the SDK manager that AdActivity and
 * AdManager create their ad loaders from.
 */
package travel.epsdfo.note.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import travel.epsdfo.note.App;
import travel.epsdfo.note.R;

/**
 * Starts the ad SDK with this app's id and name.
 */
public class AdSdkManager {

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .appName(App.getContext().getString(R.string.app_name))
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
