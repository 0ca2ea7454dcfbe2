// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: a splash ad
// that is a plain local view (a coloured panel saying "广告" with a "跳过" button). Once attached it
// reports onAdShow, then onAdTimeOver after SHOW_TIME_MS, or onAdSkip if "跳过" is tapped first;
// only the first of the two is reported.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {

    /**
     * How long the splash stays up after it is shown, in ms.
     */
    public static final long SHOW_TIME_MS = 3000;
    // Landing-page ad: the stand-in serves no download ads (type 4).
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private final Runnable showRunnable = this::onShown;
    private final Runnable timeOverRunnable = () -> end(false);
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(0xFF3A7BD5);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE_LANDING_PAGE);
            }
        });

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(28);
        splashView.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x66000000);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        skip.setPadding(2 * padding, padding, 2 * padding, padding);
        skip.setOnClickListener(v -> end(true));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(padding, 3 * padding, 2 * padding, padding);
        splashView.addView(skip, skipParams);

        // The show is posted so a listener set right after addView still hears it. Detaching
        // stops the countdown.
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(showRunnable);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(showRunnable);
                handler.removeCallbacks(timeOverRunnable);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * Accepted for API compatibility; the stand-in never downloads, so the listener is not called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    private void onShown() {
        if (ended) {
            return;
        }
        if (listener != null) {
            listener.onAdShow(splashView, INTERACTION_TYPE_LANDING_PAGE);
        }
        handler.postDelayed(timeOverRunnable, SHOW_TIME_MS);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeOverRunnable);
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
