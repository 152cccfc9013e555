package com.alretro.sdk.config;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * Gives the built AdSlot that every load in AlreTroNativeAd passes to TTAdNative.
 */
public interface IAlreTroSlot {
    AdSlot getSlot();
}
