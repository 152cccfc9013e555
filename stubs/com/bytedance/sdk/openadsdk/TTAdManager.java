/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
