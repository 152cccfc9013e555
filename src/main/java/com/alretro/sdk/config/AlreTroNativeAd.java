/*
 * Adapts TTAdNative to six ad kinds: feed, reward video, banner express, splash, full-screen video
 * and draw feed. Each load method builds an anonymous listener that captures the caller's
 * callback, takes the AdSlot from the IAlreTroSlot and starts the library load. Results later
 * arrive on that listener and are wrapped in the matching com.alretro.sdk.ads class before they
 * reach the callback. When a mediation manager reports load info, the first entry's network name
 * is logged under the tag AlreTroNativeAd. destroy only nulls the listener fields and calls
 * nothing on TTAdNative.
 */
package com.alretro.sdk.config;

import android.util.Log;

import com.alretro.sdk.ads.AlreTroBannerExpressAd;
import com.alretro.sdk.ads.AlreTroDrawAd;
import com.alretro.sdk.ads.AlreTroFullScreenAd;
import com.alretro.sdk.ads.AlreTroRewardAd;
import com.alretro.sdk.ads.AlreTroSplashAd;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards TTAdNative load results to AlreTro callbacks. Each load stores its listener in a field
 * and replaces any earlier listener of the same ad type.
 */
public class AlreTroNativeAd implements IAlreTroNativeAd {

    private TTAdNative ttAdNative;
    private TTAdNative.NativeExpressAdListener bannerListener;
    private TTAdNative.FeedAdListener feedAdListener;
    private TTAdNative.RewardVideoAdListener rewardVideoAdListener;
    private TTAdNative.CSJSplashAdListener splashAdListener;
    private TTAdNative.FullScreenVideoAdListener screenFullListener;
    private TTAdNative.DrawFeedAdListener drawFeedAdListener;

    public AlreTroNativeAd(TTAdNative ttAdNative) {
        this.ttAdNative = ttAdNative;
    }

    /**
     * The feed wrapper class in the ads package has the same simple name as this class, so it is
     * written out in full here.
     */
    @Override
    public void loadNativeAd(IAlreTroSlot alreTroSlot, com.alretro.sdk.ads.AlreTroNativeAd.IAlreTroNativeCallBack callBack) {
        // callBack is captured without a null check, so a null callBack throws
        // NullPointerException when the library reports a result.
        feedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                List<com.alretro.sdk.ads.AlreTroNativeAd> ttFeedAdList = new ArrayList<>();
                // A null list from the library still produces a callback, with an empty list.
                if (list != null) {
                    for (TTFeedAd ttFeedAd : list) {
                        // Every ad is wrapped and kept; the check below only decides whether a log
                        // line is written.
                        ttFeedAdList.add(new com.alretro.sdk.ads.AlreTroNativeAd(ttFeedAd));
                        // The manager may be null or may report no load info, so get(0) runs only
                        // when there is at least one entry. With three entries, only the first
                        // network name is logged.
                        if (ttFeedAd.getMediationManager() != null && !ttFeedAd.getMediationManager().getAdLoadInfo().isEmpty()){
                            Log.d("AlreTroNativeAd", "adName:" + ttFeedAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                        }
                    }
                }
                callBack.onFeedAdLoad(ttFeedAdList);
            }
        };
        // The field is assigned before the load starts, so the listener is in place before the
        // library can call back.
        ttAdNative.loadFeedAd(alreTroSlot.getSlot(), feedAdListener);
    }

    @Override
    public void destroy() {
        // Fields that are already null stay null, so calling destroy twice, or before any load,
        // does nothing more.
        feedAdListener = null;
        rewardVideoAdListener = null;
        bannerListener = null;
        splashAdListener = null;
        drawFeedAdListener = null;
        screenFullListener = null;
    }

    @Override
    public void loadRewardAd(IAlreTroSlot alreTroSlot, AlreTroRewardAd.IAlreTroRewardCallBack callBack) {
        // As in every load here, callBack must be non-null, and it is first used inside the
        // listener rather than when loadRewardAd is called.
        rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The error code and message go through unchanged, and no wrapper is created on
                // failure.
                callBack.onError(i, s);
            }

            // The load callback and the cached callback each create their own AlreTroRewardAd
            // around the same ad object.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                //视频加载成功回调
                if (ttRewardVideoAd.getMediationManager() != null && !ttRewardVideoAd.getMediationManager().getAdLoadInfo().isEmpty()){
                    Log.d("AlreTroNativeAd", "adName:" + ttRewardVideoAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                }
                callBack.onRewardAdLoad(new AlreTroRewardAd(ttRewardVideoAd));
            }

            // The no-argument cached callback is left empty; only the overload that receives the
            // ad forwards to the caller.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                //视频缓存成功回调
                if (ttRewardVideoAd.getMediationManager() != null && !ttRewardVideoAd.getMediationManager().getAdLoadInfo().isEmpty()){
                    Log.d("AlreTroNativeAd", "adName:" + ttRewardVideoAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                }
                callBack.onRewardVideoCached(new AlreTroRewardAd(ttRewardVideoAd));
            }
        };

        ttAdNative.loadRewardVideoAd(alreTroSlot.getSlot(), rewardVideoAdListener);
    }

    @Override
    public void loadBannerExpressAd(IAlreTroSlot alreTroSlot, AlreTroBannerExpressAd.IAlreTroBannerCallBack callBack) {
        bannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // This uses the same handling as the feed load: null becomes an empty list, and
                // every ad is wrapped whether or not it is logged.
                List<AlreTroBannerExpressAd> alreTroBannerExpressAds = new ArrayList<>();
                if (list != null) {
                    for (TTNativeExpressAd ttNativeExpressAd : list) {
                        if (ttNativeExpressAd.getMediationManager() != null && !ttNativeExpressAd.getMediationManager().getAdLoadInfo().isEmpty()){
                            Log.d("AlreTroNativeAd", "adName:" + ttNativeExpressAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                        }
                        alreTroBannerExpressAds.add(new AlreTroBannerExpressAd(ttNativeExpressAd));
                    }
                }
                // onBannerAdLoad runs once per result, even with an empty list.
                callBack.onBannerAdLoad(alreTroBannerExpressAds);
            }
        };
        ttAdNative.loadBannerExpressAd(alreTroSlot.getSlot(), bannerListener);
    }

    @Override
    public void loadSplashAd(IAlreTroSlot alreTroSlot, AlreTroSplashAd.IAlreTroSplashCallBack callBack, int tolerateTimeout) {
        splashAdListener = new TTAdNative.CSJSplashAdListener() {
            // Load success is not forwarded; the caller hears of a splash only after it renders,
            // through onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                // Load failure and render failure both reach callBack.onError with the library's
                // code and message, so the caller cannot tell which stage failed.
                callBack.onError(adError.getCode(), adError.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                callBack.onSplashAdLoad(new AlreTroSplashAd(csjSplashAd));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
                callBack.onError(adError.getCode(), adError.getMsg());
            }
        };
        // tolerateTimeout is passed to the library unchanged, and no default or range is applied
        // here.
        ttAdNative.loadSplashAd(alreTroSlot.getSlot(), splashAdListener, tolerateTimeout);
    }

    @Override
    public void loadScreenFullAd(IAlreTroSlot alreTroSlot, AlreTroFullScreenAd.AlreTroScreenFullAdVideoListener callBack) {
        screenFullListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Unlike the cached callback below, no network name is logged at load time. The
                // load and cached callbacks each wrap the same ad in a new AlreTroFullScreenAd.
                callBack.onFullScreenVideoAdLoad(new AlreTroFullScreenAd(ttFullScreenVideoAd));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (ttFullScreenVideoAd.getMediationManager() != null && !ttFullScreenVideoAd.getMediationManager().getAdLoadInfo().isEmpty()){
                    Log.d("AlreTroNativeAd", "adName:" + ttFullScreenVideoAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                }
                callBack.onFullScreenVideoCached(new AlreTroFullScreenAd(ttFullScreenVideoAd));
            }

            // As in the reward listener, only the overload that carries the ad is forwarded.
            @Override
            public void onFullScreenVideoCached() {

            }
        };
        ttAdNative.loadFullScreenVideoAd(alreTroSlot.getSlot(), screenFullListener);
    }

    @Override
    public void loadDrawAd(IAlreTroSlot alreTroSlot, AlreTroDrawAd.AlreTroDrawLoadListener callBack) {
        drawFeedAdListener = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // This uses the same list handling as the banner load: null becomes empty, and
                // each ad is wrapped in AlreTroDrawAd.
                List<AlreTroDrawAd> alreTroDrawAds = new ArrayList<>();
                if (list != null) {
                    for (TTDrawFeedAd ttDrawFeedAd : list) {
                        if (ttDrawFeedAd.getMediationManager() != null && !ttDrawFeedAd.getMediationManager().getAdLoadInfo().isEmpty()){
                            Log.d("AlreTroNativeAd", "adName:" + ttDrawFeedAd.getMediationManager().getAdLoadInfo().get(0).getAdnName());
                        }
                        alreTroDrawAds.add(new AlreTroDrawAd(ttDrawFeedAd));
                    }
                }
                callBack.onDrawFeedAdLoad(alreTroDrawAds);
            }
        };

        ttAdNative.loadDrawFeedAd(alreTroSlot.getSlot(), drawFeedAdListener);
    }
}
