/*
 * Contract for six ad loads plus destroy, where each load takes a built slot and a result
 * callback. The splash load also takes a timeout that is passed through to the library.
 */
package com.alretro.sdk.config;

import com.alretro.sdk.ads.AlreTroBannerExpressAd;
import com.alretro.sdk.ads.AlreTroDrawAd;
import com.alretro.sdk.ads.AlreTroFullScreenAd;
import com.alretro.sdk.ads.AlreTroRewardAd;
import com.alretro.sdk.ads.AlreTroSplashAd;

public interface IAlreTroNativeAd {
    /**
     * The callback type is fully qualified because this package has a class with the same simple
     * name.
     */
    void loadNativeAd(IAlreTroSlot alreTroSlot, com.alretro.sdk.ads.AlreTroNativeAd.IAlreTroNativeCallBack callBack);
    void destroy();
    void loadRewardAd(IAlreTroSlot alreTroSlot, AlreTroRewardAd.IAlreTroRewardCallBack callBack);
    void loadBannerExpressAd(IAlreTroSlot alreTroSlot, AlreTroBannerExpressAd.IAlreTroBannerCallBack callback);
    void loadSplashAd(IAlreTroSlot alreTroSlot, AlreTroSplashAd.IAlreTroSplashCallBack callBack, int tolerateTimeout);
    void loadScreenFullAd(IAlreTroSlot alreTroSlot, AlreTroFullScreenAd.AlreTroScreenFullAdVideoListener callBack);
    void loadDrawAd(IAlreTroSlot alreTroSlot, AlreTroDrawAd.AlreTroDrawLoadListener callBack);
}
