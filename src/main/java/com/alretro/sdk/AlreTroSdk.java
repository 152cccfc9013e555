/*
 * Starts the ad platform SDK and holds one process-wide AdManager. initialize hands the platform
 * ad config from the given config to TTAdSdk.init, then calls TTAdSdk.start, which reports back
 * later through a callback. On success it sets the static init flag, builds the AdManager and
 * notifies the optional InitCallBack. On failure it clears the flag and forwards the code and
 * message. getAdManager returns the manager only while init is true, so callers must wait for the
 * success callback before asking for it.
 */
package com.alretro.sdk;

import android.content.Context;
import android.util.Log;

import com.alretro.sdk.config.AlreTroConfig;
import com.alretro.sdk.config.IAlreTroConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AlreTroSdk {

    /**
     * Created in the start success callback, or lazily by getAdManager if init is true but this is
     * still null.
     */
    private static AdManager adManager;

    private static String TAG = "AlreTroSdk";

    /**
     * Set true only in the success callback and false only in the fail callback; it alone decides
     * whether getAdManager returns a manager.
     */
    public static boolean init = false;


    /**
     * 初始化
     *
     * @param config  广告配置项
     */
    public static void initialize(Context context, IAlreTroConfig config) {
        // Passes a null callback, which the three-argument form checks before each call, so start
        // results then only reach the log.
        initialize(context, config, null);
    }

    /**
     * 初始化
     *
     * @param config  广告配置项
     * @param initCallBack 回调
     */
    public static void initialize(Context context, IAlreTroConfig config, final InitCallBack initCallBack) {
        Log.i(TAG, "initialize: " + TTAdSdk.isInitSuccess());
        // The cast requires config to be an AlreTroConfig; any other IAlreTroConfig throws
        // ClassCastException.
        TTAdSdk.init(context, ((AlreTroConfig) config).getAdConfig());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                init = true;
                adManager = new AdManager(TTAdSdk.getAdManager());
                Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                if (initCallBack != null) {
                    initCallBack.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
                init = false;
                if (initCallBack != null) {
                    initCallBack.fail(code, msg);
                }
            }
        });
    }


    /**
     * 获取广告功能模块，未初始化成功时返回null
     */
    public static AdManager getAdManager() {
        // Before a success, or after a failure, this returns null without touching the platform
        // manager.
        if (init) {
            if (adManager == null) {
                adManager = new AdManager(TTAdSdk.getAdManager());
            }
            return adManager;
        }
        return null;
    }

    /**
     * 获取版本信息
     */
    public static String getVersion() {
        return "1.0";
    }

    /**
     * 初始化回调
     */
    public interface InitCallBack {
        void success();

        void fail(int code, String msg);
    }


}
