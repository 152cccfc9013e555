/*
 * Connects Flutter method calls to the ad SDK and streams ad events back to Dart. Calls from Dart
 * land on initAd, preLoad or loadSplashAd, the show methods that launch dedicated activities, and
 * registerBannerView. Every outcome becomes an AdEventBean that sendMessage pushes to eventSink as
 * a map. onListen sets that sink and onCancel clears it, so events raised with no listener
 * attached are dropped. The constructor records itself as the static instance, and activities such
 * as ScreenActivity report their events through getInstance(), so the most recently built delegate
 * receives them.
 */
package com.zallenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.ads.AlreTroBannerExpressAd;
import com.alretro.sdk.ads.AlreTroFullScreenAd;
import com.alretro.sdk.ads.AlreTroRewardAd;
import com.alretro.sdk.ads.AlreTroSplashAd;
import com.alretro.sdk.config.AlreTroSlot;
import com.alretro.sdk.config.IAlreTroNativeAd;
import com.zallenia.api.AdEventBean;
import com.zallenia.api.AdType;
import com.zallenia.api.SdMoreManager;
import com.zallenia.view.AdNativeViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PluginAlreTroDelegate implements PluginRegistry.ActivityResultListener
        , EventChannel.StreamHandler, PluginRegistry.RequestPermissionsResultListener {
    /**
     * Null until the first delegate is constructed; each new delegate overwrites it.
     */
    private static PluginAlreTroDelegate _instance;

    private final String TAG = PluginAlreTroDelegate.class.getSimpleName();
    public static final String AD_ID = "adId";
    public FlutterPlugin.FlutterPluginBinding bind;
    public Activity activity;

    /**
     * Runs on the main looper and forwards each message to sendMessage, so events posted from SDK
     * callbacks reach the event sink on the main thread.
     */
    public Handler handler;
    private MethodChannel.Result pendingResult;

    /**
     * Null until Dart subscribes via onListen and again after onCancel; sendMessage checks it on
     * every call.
     */
    private EventChannel.EventSink eventSink;
    /**
     * Request codes passed to startActivityForResult; onActivityResult never inspects them.
     */
    private final int CODE_REWARD_CODE = 1011;//激励视频
    private final int CODE_SPLASH_CODE = 1012;//开屏页
    private final int CODE_SCREEN_CODE = 1013;//插屏页


    public PluginAlreTroDelegate(Activity activity, FlutterPlugin.FlutterPluginBinding binding) {
        this.bind = binding;
        this.activity = activity;

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message posted to this handler must carry an AdEventBean in obj, or this
                // cast throws ClassCastException.
                AdEventBean adEventBean = (AdEventBean) msg.obj;
                PluginAlreTroDelegate.this.sendMessage(adEventBean);
            }
        };
        _instance = this;
    }

    public static PluginAlreTroDelegate getInstance() {
        return _instance;
    }

    /**
     * A missing or empty appId fails fast with error code "-200" before the SDK is touched;
     * otherwise exactly one of the init callbacks answers the Dart call.
     */
    public void initAd(Context context, MethodCall call, MethodChannel.Result result) {
        String appId = call.argument("appId");
        if (TextUtils.isEmpty(appId)) {
            result.error("-200", "参数错误，appId 不能为空", new Exception("参数错误，appId 不能为空"));
            return;
        }
        Log.d(TAG, "call initAd appId :" + appId);
        SdMoreManager.init(context, "", appId, new AlreTroSdk.InitCallBack() {
            @Override
            public void success() {
                Log.d(TAG, "call initAd success");
                //广告SDK初始化成功，可以进行相关广告的拉取，显示等操作
                AdEventBean adEventBean = new AdEventBean();
                adEventBean.setFrom(AdEventBean.From_sdkManager);
                adEventBean.setEventType(AdEventBean.EventType_onSDKLoadSuccess);
                Message message = Message.obtain();
                message.obj = adEventBean;
                // Routed through the handler rather than calling sendMessage directly, so the
                // event is delivered on the main thread.
                handler.sendMessage(message);

                result.success(true);

            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, "call initAd fail code:" + code + " msg:" + msg);
                //广告SDK初始化失败，查看错误码和错误信息进行问题排查
                AdEventBean adEventBean = new AdEventBean();
                adEventBean.setFrom(AdEventBean.From_sdkManager);
                adEventBean.setMsg("code:" + code + " msg:" + msg);
                adEventBean.setEventType(AdEventBean.EventType_onSDKLoadError);
                Message message = Message.obtain();
                message.obj = adEventBean;
                handler.sendMessage(message);

                // The numeric code becomes the error code string, e.g. 40001 gives "40001", with
                // an empty string as details.
                result.error("" + code, msg, "");

            }
        });
        //请求权限
        if (activity != null) {
            // Issued right after init is called, not from its callbacks, and only when an activity
            // is attached.
            SdMoreManager.requestPermission(activity);
        }
    }

    /**
     * Replaces any earlier sink; only the latest subscriber receives events.
     */
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    /**
     * Expects "ads" as a list of maps with "slotId" and "type". It answers true at once, and load
     * results arrive later as events.
     */
    public void preLoad(MethodCall call, MethodChannel.Result result) {
        List<AdType> adTypeList = new ArrayList<>();
        Object arguments = call.argument("ads");
        if (arguments != null) {
            if (arguments instanceof List) {
                // A non-list "ads" or a null value leaves the list empty, so nothing is loaded but
                // the call still succeeds.
                for (int i = 0; i < ((List) arguments).size(); i++) {
                    Object o = ((List) arguments).get(i);
                    // Entries that are not HashMap instances are skipped silently; a missing key
                    // yields null, and a non-string value throws ClassCastException at the cast.
                    if (o instanceof HashMap) {
                        String slotId = (String) ((HashMap) o).get("slotId");
                        String type = (String) ((HashMap) o).get("type");
                        AdType adType = new AdType();
                        adType.setType(type);
                        adType.setSlotId(slotId);
                        adTypeList.add(adType);
                    }
                }
            }
        }

        preLoadAd(adTypeList);
        result.success(true);
    }

    /**
     * Loads one ad of each entry's type (an AdEventBean From_* name) with the PRELOAD load type;
     * each outcome is sent from that type. Unknown types are skipped.
     */
    public void preLoadAd(List<AdType> adTypeList) {
        // Each entry gets its own slot and loader, built even for types that match no branch. type
        // is captured by the callbacks, so each event names the ad kind it came from.
        for (AdType adType : adTypeList) {
            String type = adType.getType();
            AlreTroSlot adSlot = new AlreTroSlot.Builder()
                    .setCodeId(adType.getSlotId())
                    .setAdType(AlreTroSlot.PRELOAD)
                    .build();
            // The stored activity serves as the loader's context.
            IAlreTroNativeAd nativeAd = AlreTroSdk.getAdManager().createNative(activity);
            if (AdEventBean.From_splashAd.equals(type)) {
                nativeAd.loadSplashAd(adSlot, new AlreTroSplashAd.IAlreTroSplashCallBack() {
                    @Override
                    public void onSplashAdLoad(AlreTroSplashAd ad) {
                        sendMessage(type, AdEventBean.EventType_onAdLoaded, "");
                    }

                    @Override
                    public void onError(int code, String message) {
                        sendMessage(type, AdEventBean.EventType_onAdError, "code:" + code + " msg:" + message);
                    }
                }, 3500);
            } else if (AdEventBean.From_rewardVideoAd.equals(type)) {
                nativeAd.loadRewardAd(adSlot, new AlreTroRewardAd.IAlreTroRewardCallBack() {
                    @Override
                    public void onRewardAdLoad(AlreTroRewardAd ad) {
                        sendMessage(type, AdEventBean.EventType_onAdLoaded, "");
                    }

                    @Override
                    public void onRewardVideoCached(AlreTroRewardAd ad) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        sendMessage(type, AdEventBean.EventType_onAdError, "code:" + code + " msg:" + message);
                    }
                });
            } else if (AdEventBean.From_interstitialAd.equals(type)) {
                nativeAd.loadScreenFullAd(adSlot, new AlreTroFullScreenAd.AlreTroScreenFullAdVideoListener() {
                    @Override
                    public void onFullScreenVideoAdLoad(AlreTroFullScreenAd ad) {
                        sendMessage(type, AdEventBean.EventType_onAdLoaded, "");
                    }

                    @Override
                    public void onFullScreenVideoCached(AlreTroFullScreenAd ad) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        sendMessage(type, AdEventBean.EventType_onAdError, "code:" + code + " msg:" + message);
                    }
                });
            } else if (AdEventBean.From_bannerAd.equals(type)) {
                nativeAd.loadBannerExpressAd(adSlot, new AlreTroBannerExpressAd.IAlreTroBannerCallBack() {
                    @Override
                    public void onBannerAdLoad(List<AlreTroBannerExpressAd> list) {
                        // The message carries the banner count, e.g. two loaded banners give "size
                        // :2".
                        sendMessage(type, AdEventBean.EventType_onAdLoaded, "size :" + list.size());
                    }

                    @Override
                    public void onError(int code, String message) {
                        sendMessage(type, AdEventBean.EventType_onAdError, "code:" + code + " msg:" + message);
                    }
                });
            }
        }
    }

    /**
     * Builds the bean and sends it on the calling thread, not through handler.
     */
    public void sendMessage(String from, String eventType, String msg) {
        AdEventBean adEventBean = new AdEventBean();
        adEventBean.setMsg(msg);
        adEventBean.setFrom(from);
        adEventBean.setEventType(eventType);
        sendMessage(adEventBean);
    }

    /**
     * Preloads one splash ad for the call's "slotId".
     */
    public void loadSplashAd(MethodCall call, MethodChannel.Result result) {
        // Reuses the preload path with a single splash entry, so the outcome arrives as a splash
        // load or error event.
        AdType adType = new AdType();
        adType.setType(AdEventBean.From_splashAd);
        adType.setSlotId(call.argument("slotId"));
        preLoadAd(Collections.singletonList(adType));
        result.success(true);
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitialAd(MethodCall call, MethodChannel.Result result) {
        // A missing activity answers false rather than an error, so Dart has to check the boolean.
        if (activity == null) {
            Log.d(TAG, "showSplashAd fail activity == null");
            result.success(false);
            return;
        }
        String slotId = call.argument("slotId");

        // ScreenActivity finishes at once when this extra is empty.
        Intent intent = new Intent(activity, ScreenActivity.class);
        intent.putExtra("slotId", slotId);
        Log.d(TAG, "showInterstitialAd slotId :" + slotId);
        // true means only that the activity was started; display and close are reported later as
        // events.
        activity.startActivityForResult(intent, CODE_SCREEN_CODE);
        result.success(true);
    }

    /**
     * 显示激励视频
     */
    public void showRewardVideoAd(MethodCall call, MethodChannel.Result result) {
        if (activity == null) {
            Log.d(TAG, "showSplashAd fail activity == null");
            result.success(false);
            return;
        }
        String slotId = call.argument("slotId");

        Intent intent = new Intent(activity, RewardActivity.class);
        intent.putExtra("slotId", slotId);
        Log.d(TAG, "showRewardVideoAd slotId :" + slotId);
        // Unlike the interstitial path, the slotId here is passed to RewardActivity without any
        // emptiness check.
        activity.startActivityForResult(intent, CODE_REWARD_CODE);
        result.success(true);

    }

    /**
     * 显示开屏广告
     */
    public void showSplashAd(MethodCall call, MethodChannel.Result result) {
        if (activity == null) {
            Log.d(TAG, "showSplashAd fail activity == null");
            result.success(false);
            return;
        }
        String splashId = call.argument("slotId");
        // The launched activity receives these values under the keys "splashId" and "splashRitId",
        // not the argument names "slotId" and "ritId".
        String splashRitId = call.argument("ritId");
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("splashId", splashId);
        intent.putExtra("splashRitId", splashRitId);
        Log.d(TAG, "showSplashAd splashId :" + splashId + " splashRitId:" + splashRitId);
        activity.startActivityForResult(intent, CODE_SPLASH_CODE);
        result.success(true);
    }

    /**
     * 注册 banner view
     */
    public void registerBannerView() {
        //注册视图的工厂，"flutter_plugin_ad_banner" 用于唯一标识视图
        bind.getPlatformViewRegistry().registerViewFactory("flutter_plugin_ad_banner", new AdNativeViewFactory("flutter_plugin_ad_banner"));
    }


    /**
     * Converts the bean with toMap and does nothing when there is no subscriber or the bean is
     * null. EventSink calls belong on the main thread, which is why initAd's callbacks go through
     * handler.
     */
    public void sendMessage(AdEventBean adEventBean) {
        if (eventSink != null && adEventBean != null) {
            eventSink.success(adEventBean.toMap());
        }
    }

    /**
     * Returning false leaves every result, including the three request codes above, to other
     * listeners.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Returning false reports this listener as not handling any permission result.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

}
