/*
 * Static helpers around the AlreTro SDK. init stores the app id in a shared static field and
 * starts the SDK with a config built from the app name and id. Through the two-argument builder,
 * that config always has debug set to true. requestPermission asks for a fixed permission set
 * under request code 1001, and checkAlreTroInit reads the SDK's own init flag.
 */
package com.zallenia.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.config.AlreTroConfig;
import com.alretro.sdk.config.IAlreTroConfig;

/**
 *
 * sdk 工具类
 */

public class SdMoreManager {

    /**
     * Request code passed to requestPermissions; a permission result handler has to match on 1001
     * to recognize this request.
     */
    public static final int PERMISSION_RESULT = 1001;


    /**
     * Last app id given to init, overwritten on each call and null before the first one.
     */
    public static String appId;

    /**
     *
     * @param context Application
     * @param appName 应用名称
     * @param appId 后台给的id
     */
    public static void init(Context context, String appName, String appId) {
        // Initializes without a callback, so success or failure is observable only through
        // checkAlreTroInit.
        init(context, appName, appId, null);
    }

    public static void init(Context context, String appName, String appId, AlreTroSdk.InitCallBack initCallBack) {
        // Stored before initialize is called, so the id is set whatever the outcome of
        // initialization.
        SdMoreManager.appId = appId;
        AlreTroSdk.initialize(context, buildV2Config(appName, appId), initCallBack);
    }

    public static IAlreTroConfig buildV2Config(String appName, String appId) {
        // The two-argument form fixes debug to true, and init goes through it.
        return buildV2Config(appName, appId, true);
    }

    public static IAlreTroConfig buildV2Config(String appName, String appId, boolean debug) {

        return new AlreTroConfig.Builder().setAppId(appId).setAppName(appName).setDebug(debug)
                .build();
    }


    /**
     * 请求手机权限
     */
    public static void requestPermission(Activity activity) {
        String[] permission = {"android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
          };

        // The full permission array is requested once, on the first missing permission.
        for (String per : permission) {
            // Example: if INTERNET is granted but WRITE_EXTERNAL_STORAGE is not, the loop stops at
            // the second entry and asks for all five permissions.
            int code = ContextCompat.checkSelfPermission(activity, per);
            if (code != PackageManager.PERMISSION_GRANTED) {//无权限
                ActivityCompat.requestPermissions(activity, permission, PERMISSION_RESULT);
                break;
            }
        }

    }

    /**
     * 查询初始化是否成功
     */
    public static boolean checkAlreTroInit(){
       // Reads a public static flag on the SDK class, so the result reflects whatever the SDK has
       // set at the moment of the call.
       return AlreTroSdk.init;
    }





}
