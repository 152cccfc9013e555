/*
 * Bridges the Flutter channel "alretro_flutter" to ad operations on Android. When the engine
 * attaches, the plugin opens that method channel and an event channel "flutter_plugin_ad_event".
 * Each activity attach then builds a new PluginAlreTroDelegate from the activity and the saved
 * engine binding, and registers it for activity results, permission results and the event stream.
 * onMethodCall hands each ad call and its result to that delegate, so calls only succeed between
 * an activity attach and the next detach. getPlatformVersion and getAlreTroVersion are answered
 * here directly.
 */
package com.zallenia.alretro_flutter;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alretro.sdk.AlreTroSdk;
import com.zallenia.PluginAlreTroDelegate;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Flutter plugin entry: forwards "alretro_flutter" method calls to a delegate that exists only
 * while an activity is attached.
 */
public class AlretroFlutterPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel methodChannel;
    private final String TAG = getClass().getSimpleName();
    /**
     * Kept from engine attach because the delegate is built later, in onAttachedToActivity, and
     * its constructor takes this binding.
     */
    private FlutterPluginBinding bind;
    private EventChannel eventChannel;
    private PluginAlreTroDelegate delegate;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        bind = flutterPluginBinding;
        // Created without a handler; its stream handler is installed only in onAttachedToActivity,
        // once a delegate exists.
        eventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_plugin_ad_event");//创建EventChannel

        // The application context, not the activity, is what initAd receives.
        context = flutterPluginBinding.getApplicationContext();
        methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "alretro_flutter");
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        // Builds a fresh delegate on every attach, including reattachment after a configuration
        // change.
        delegate = new PluginAlreTroDelegate(activityPluginBinding.getActivity(), bind);
        activityPluginBinding.addActivityResultListener(delegate);
        activityPluginBinding.addRequestPermissionsResultListener(delegate);

        eventChannel.setStreamHandler(delegate);
        // Runs after the delegate has become the event stream handler.
        delegate.registerBannerView();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Config changes drop the delegate too; calls arriving before the next attach are refused.
        onDetachedFromActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        // Clearing the field is what makes onMethodCall refuse calls until the next attach.
        delegate = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        // Reuses the full attach path, so a new delegate replaces the one cleared on detach.
        onAttachedToActivity(activityPluginBinding);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

        // Without a delegate every call is answered with an error, even getPlatformVersion.
        if (null == delegate) {
            result.error("-100", "系统错误，flutterActivity 为null", null);
            return;
        }
        String method = call.method;
        Log.d(TAG, "onMethodCall method:" + method);

        // Each case either answers the result itself or passes it to the delegate to answer;
        // unknown names reach notImplemented.
        switch (method) {
            case "getPlatformVersion":
                result.success("Android " + Build.VERSION.RELEASE);
                break;
            case "initAd":
                delegate.initAd(context, call, result);
                break;
            case "loadSplashAd":
                delegate.loadSplashAd(call, result);
                break;

            case "preLoad":
                delegate.preLoad(call, result);
                break;
            case "showSplashAd":
                delegate.showSplashAd(call, result);
                break;
            case "showRewardVideoAd":
                delegate.showRewardVideoAd(call, result);
                break;
            case "showInterstitialAd":
                delegate.showInterstitialAd(call, result);
                break;
            case "getAlreTroVersion":
                // The version comes from the SDK class without using the delegate, though the null
                // check above still applies.
                result.success(AlreTroSdk.getVersion());
                break;
            default:
                result.notImplemented();

        }


    }
}
