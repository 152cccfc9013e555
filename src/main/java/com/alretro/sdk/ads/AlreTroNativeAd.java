/*
 * Wraps one feed (native) ad and a NativeAdManager over its mediation manager. setRenderListener
 * and setDislikeCallBack each store the caller's listener and register an anonymous platform
 * listener that forwards every event unchanged. render asks the platform to render, and the
 * results arrive through the render adapter. getAdView returns the resulting view. destroy drops
 * the stored listener references and then destroys the platform ad. IAlreTroNativeCallBack is the
 * load-result contract.
 */
package com.alretro.sdk.ads;

import android.app.Activity;
import android.view.View;

import com.alretro.sdk.config.AlreTroDislikeCallBack;
import com.alretro.sdk.config.AlreTroRenderListener;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public class AlreTroNativeAd {

    /**
     * Package-private, so classes in this package can read the platform ad directly as well as
     * through getNativeAd.
     */
    TTFeedAd nativeAd;

    private NativeAdManager nativeAdManager;

    /**
     * Holds the same adapter object registered in setRenderListener, so destroy can drop the
     * reference.
     */
    private TTNativeAd.ExpressRenderListener expressRenderListener;

    private AlreTroDislikeCallBack dislikeCallBack;

    private AlreTroRenderListener renderListener;

    public TTFeedAd getNativeAd() {
        return nativeAd;
    }

    public NativeAdManager getNativeAdManager() {
        return nativeAdManager;
    }

    /**
     * Replaces the manager built by the constructor, and accepts any value, including null.
     */
    public void setNativeAdManager(NativeAdManager nativeAdManager) {
        this.nativeAdManager = nativeAdManager;
    }

    public AlreTroNativeAd(TTFeedAd nativeAd) {
        this.nativeAd = nativeAd;
        this.nativeAdManager = new NativeAdManager(nativeAd.getMediationManager());
    }

    public AlreTroRenderListener getRenderListener() {
        return renderListener;
    }

    public void setRenderListener(AlreTroRenderListener renderListener) {
        this.renderListener = renderListener;
        // Typed as the mediation listener because its onRenderSuccess carries an extra boolean.
        // Assigning it to the TTNativeAd.ExpressRenderListener field compiles only because the
        // mediation type is a subtype of that interface.
        MediationExpressRenderListener mediationListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {
                renderListener.onRenderFail(view, s, i);
            }

            @Override
            public void onAdClick() {
                renderListener.onAdClick();
            }

            @Override
            public void onAdShow() {
                renderListener.onAdShow();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                renderListener.onRenderSuccess(view, v, v1, b);
            }
        };
        expressRenderListener = mediationListener;
        // Set the listener before calling render, or render results arrive with no adapter in
        // place.
        nativeAd.setExpressRenderListener(mediationListener);
    }

    public void render() {
        nativeAd.render();
    }

    public View getAdView() {
        return nativeAd.getAdView();
    }


    /**
     * The callback must be non-null, because each dislike event is forwarded to it without a
     * check.
     */
    public void setDislikeCallBack(Activity activity, AlreTroDislikeCallBack dislikeCallBack) {
        this.dislikeCallBack = dislikeCallBack;
        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                dislikeCallBack.onShow();
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                dislikeCallBack.onSelected(i, s, b);
            }

            @Override
            public void onCancel() {
                dislikeCallBack.onCancel();
            }
        });
    }


    /**
     * Package-private. The local references are cleared first and the platform ad is destroyed
     * last. Afterward, render, getAdView and the setters all act on a destroyed platform ad.
     */
    void destroy() {
        expressRenderListener = null;
        dislikeCallBack = null;
        nativeAd.destroy();
    }

    public static class NativeAdManager {

        private MediationNativeManager mediationNativeManager;

        public NativeAdManager(MediationNativeManager mediationNativeManager) {
            this.mediationNativeManager = mediationNativeManager;
        }


        /**
         * Both checks delegate to the mediation manager on every call rather than caching the
         * answer.
         */
        public boolean hasDislike() {
            return mediationNativeManager.hasDislike();
        }

        public boolean isExpress() {
            return mediationNativeManager.isExpress();
        }
    }

    public interface IAlreTroNativeCallBack {

        /**
         * Receives the wrapped ads from a successful load; onError gets the platform error code
         * and message.
         */
        void onFeedAdLoad(List<AlreTroNativeAd> ads);

        void onError(int i, String s);

    }

}
