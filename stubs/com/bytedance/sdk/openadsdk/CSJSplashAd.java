/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    /**
     * Close reason when the splash's count-down is over.
     */
    static final int COUNT_DOWN_OVER = 2;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = new View(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Adds the splash view and reports show; the count-down ends once the main looper runs.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        // Closes on the next main-looper turn; Pangle's splash counts down for seconds.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSplashAdClose(this, COUNT_DOWN_OVER);
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
