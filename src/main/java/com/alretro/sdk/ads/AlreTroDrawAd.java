/*
 * Wraps one draw-feed ad together with a DrawAdManager over its mediation manager.
 * setAlreTroRenderListener registers an adapter on the platform ad that forwards render failure,
 * click, show and render success to the caller. render asks the platform to render, and the
 * outcome then arrives through that adapter. getAdView returns the platform's view for the caller
 * to place. AlreTroDrawLoadListener is the load-result contract.
 */
package com.alretro.sdk.ads;

import android.view.View;

import com.alretro.sdk.config.AlreTroRenderListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

/**
 * Wraps one draw-feed ad; call setAlreTroRenderListener before render so that render results are
 * not missed.
 */
public class AlreTroDrawAd {

    private TTDrawFeedAd feedAd;

    private AlreTroRenderListener alreTroRenderListener;

    public AlreTroDrawAd(TTDrawFeedAd feedAd) {
        this.feedAd = feedAd;
        // The manager is built once at construction, so getDrawAdManager returns a manager for
        // every constructed ad, even though the field is declared lower in the class.
        this.drawAdManager = new DrawAdManager(feedAd.getMediationManager());
    }

    public DrawAdManager getDrawAdManager() {
        return drawAdManager;
    }

    public void render() {
        feedAd.render();
    }

    /**
     * The listener must be non-null, because each of the four forwarded events calls it without a
     * check.
     */
    public void setAlreTroRenderListener(AlreTroRenderListener alreTroRenderListener) {
        this.alreTroRenderListener = alreTroRenderListener;
        feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {
                alreTroRenderListener.onRenderFail(view, s, i);
            }

            @Override
            public void onAdClick() {
                alreTroRenderListener.onAdClick();
            }

            @Override
            public void onAdShow() {
                alreTroRenderListener.onAdShow();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1,boolean b) {
                // The two floats and the boolean are passed through as the platform supplies them.
                alreTroRenderListener.onRenderSuccess(view, v, v1,b);
            }
        });
    }

    public View getAdView() {
        return feedAd.getAdView();
    }

    private DrawAdManager drawAdManager;

    /**
     * Exposes only the express check of the mediation manager.
     */
    public static class DrawAdManager {

        private MediationNativeManager mediationNativeManager;

        public DrawAdManager(MediationNativeManager mediationNativeManager) {
            this.mediationNativeManager = mediationNativeManager;
        }

        public boolean isExpress() {
            return mediationNativeManager.isExpress();
        }
    }

    /**
     * Load-result contract: a list of wrapped ads, or the platform error code and message.
     */
    public interface AlreTroDrawLoadListener {
        void onDrawFeedAdLoad(List<AlreTroDrawAd> ads);

        void onError(int code, String message);
    }
}
