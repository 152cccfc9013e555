package com.alretro.sdk;

import android.app.Activity;

import com.alretro.sdk.config.AlreTroNativeAd;
import com.alretro.sdk.config.IAlreTroNativeAd;
import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Thin wrapper over the platform ad manager; it only exists after a successful start, so callers
 * get it through AlreTroSdk.getAdManager.
 */
public class AdManager {

    private TTAdManager adManager;

    public AdManager(TTAdManager adManager) {
        this.adManager = adManager;
    }


    /**
     * 获取Native广告
     */
    public IAlreTroNativeAd createNative(Activity activity){
        // A new native loader is built per call and bound to the given activity.
        return new AlreTroNativeAd(adManager.createAdNative(activity));
    }

}
