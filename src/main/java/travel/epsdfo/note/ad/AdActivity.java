package travel.epsdfo.note.ad;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import travel.epsdfo.note.base.BaseActivity;

/**
 * Base for screens that carry a banner ad.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Loads a banner into container, replacing what it holds. With ads disabled or hidden nothing
     * is loaded or added.
     */
    protected void loadBanner(ViewGroup container) {
        if (AdConfig.disableAd || AdConfig.hideAd) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.BANNER_CODE_ID)
                .setExpressViewAcceptedSize(AdSizeUtils.getScreenWidthDp(this), 0)
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();
        AdSdkManager.getManager().createAdNative(this).loadBannerExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // No banner: the container stays empty.
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                    }
                });
    }
}
