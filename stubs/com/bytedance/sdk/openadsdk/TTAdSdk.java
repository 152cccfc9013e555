/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * start succeeds when the config's appId is a non-empty string of digits, as Pangle's app ids are.
 */
public class TTAdSdk {
    static TTAdConfig config;
    private static boolean initSuccess;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        initSuccess = config != null && TTAdNative.isDigits(config.getAppId());
        // Answers before returning; Pangle's start reports asynchronously.
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "invalid appId: " + (config == null ? null : config.getAppId()));
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return initSuccess ? new TTAdManager() : null;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
