// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: a banner
// (express) ad that is a plain local view, a 50 dp coloured strip saying "广告".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    private static final int HEIGHT_DP = 50;

    private final TextView adView;

    TTNativeExpressAd(Context context) {
        adView = new TextView(context);
        adView.setText("广告");
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(0xFF3A7BD5);
        int height = (int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public View getExpressAdView() {
        return adView;
    }
}
