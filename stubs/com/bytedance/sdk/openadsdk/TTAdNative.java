/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Loads answer at once: the error callback when the slot's code id is not a non-empty string of
 * digits, else the slot's ad count for list loads and one ad for the others.
 */
public class TTAdNative {
    static final int CODE_ID_ERROR = 40006;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static boolean isDigits(String value) {
        return value != null && value.matches("[0-9]+");
    }

    /**
     * Logs the load in debug mode; gives the error message for a bad code id, else null.
     */
    private String check(String load, AdSlot slot) {
        if (TTAdSdk.config != null && TTAdSdk.config.isDebug()) {
            Log.d("TTAdNative", load + " codeId:" + slot.getCodeId() + " count:" + slot.getAdCount()
                    + " loadType:" + slot.getAdLoadType());
        }
        return isDigits(slot.getCodeId()) ? null : "invalid codeId: " + slot.getCodeId();
    }

    private boolean failed(String load, AdSlot slot, CommonListener listener) {
        String error = check(load, slot);
        if (error != null) {
            listener.onError(CODE_ID_ERROR, error);
        }
        return error != null;
    }

    private <T> List<T> ads(AdSlot slot, BiFunction<Context, AdSlot, T> create) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(create.apply(context, slot));
        }
        return ads;
    }

    /**
     * Pangle answers a load later from its network request, but every load here calls its listener
     * before returning, on the caller's thread.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!failed("loadFeedAd", slot, listener)) {
            listener.onFeedAdLoad(ads(slot, TTFeedAd::new));
        }
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (!failed("loadDrawFeedAd", slot, listener)) {
            listener.onDrawFeedAdLoad(ads(slot, TTDrawFeedAd::new));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed("loadBannerExpressAd", slot, listener)) {
            listener.onNativeExpressAdLoad(ads(slot, TTNativeExpressAd::new));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failed("loadRewardVideoAd", slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!failed("loadFullScreenVideoAd", slot, listener)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }
    }

    /**
     * A bad code id still loads when the mediation slot names a fallback splash slot that is good.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // The timeout is ignored here, whereas Pangle fails a splash load that takes longer than
        // it. This stub never reports a render failure, so a good slot always reaches
        // onSplashRenderSuccess.
        String error = check("loadSplashAd", slot);
        MediationAdSlot mediation = slot.getMediationAdSlot();
        if (error != null && mediation != null && mediation.getMediationSplashRequestInfo() != null
                && isDigits(mediation.getMediationSplashRequestInfo().getSlotId())) {
            error = null;
        }
        if (error != null) {
            listener.onSplashLoadFail(new CSJAdError(CODE_ID_ERROR, error));
            return;
        }
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd(context));
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends CommonListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
