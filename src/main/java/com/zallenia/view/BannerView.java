/*
 * Shows a banner ad inside a Flutter platform view. The constructor inflates a frame layout, reads
 * the slot id from the creation map, and reports problems as banner error events through
 * PluginAlreTroDelegate.getInstance().sendMessage. When both the slot id and the delegate's
 * activity are present, loading is posted to the frame's queue. The SDK is then asked for one
 * express banner sized to the frame. The load callback reports the result, keeps the first ad,
 * attaches interaction and dislike listeners, and calls showBanner, which adds the ad view to the
 * frame and consumes the loaded flag.
 */
package com.zallenia.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.ads.AlreTroBannerExpressAd;
import com.alretro.sdk.config.AlreTroSlot;
import com.alretro.sdk.config.AdSize;
import com.zallenia.PluginAlreTroDelegate;
import com.zallenia.alretro_flutter.R;
import com.zallenia.api.AdEventBean;

import io.flutter.plugin.platform.PlatformView;

import java.util.List;
import java.util.Map;

public class BannerView implements PlatformView {
    /**
     * Returned by getView even when the constructor exits early, so in that case Flutter gets an
     * empty frame.
     */
    private final FrameLayout frameLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * Key expected in the creation map; its value is cast directly to String.
     */
    public final static String AD_ID = "slotId";
    private AlreTroBannerExpressAd mBannerViewAd;
    /**
     * Set when an ad arrives and cleared by showBanner, so each loaded ad is added to the frame at
     * most once.
     */
    private boolean mIsLoaded;


    @Override
    public View getView() {
        return frameLayout;
    }

    @Override
    public void dispose() {

    }

    @SuppressLint("ResourceType")
    BannerView(@NonNull Context context, Map<String, Object> params) {
        // Inflated with no parent, so the layout's root view is used as is, and it must be a
        // FrameLayout for the cast.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_banner, null);

        // A missing key gives null, which the isEmpty check treats like an empty string; a
        // non-String value throws ClassCastException here.
        String slotId = (String) params.get(AD_ID);

        if (TextUtils.isEmpty(slotId)) {
            AdEventBean bean = new AdEventBean();
            bean.setMsg("参数错误，posId 不能为空");
            bean.setFrom(AdEventBean.From_bannerAd);
            bean.setEventType(AdEventBean.EventType_onAdError);
            PluginAlreTroDelegate.getInstance().sendMessage(bean);
            return;
        }


        // The SDK loader and the dislike callback need an Activity, which is taken from the shared
        // delegate instance rather than from the view context.
        Activity activity = PluginAlreTroDelegate.getInstance().activity;
        if (activity == null) {
            AdEventBean bean = new AdEventBean();
            bean.setMsg("系统错误，flutterActivity 为null");
            bean.setFrom(AdEventBean.From_bannerAd);
            bean.setEventType(AdEventBean.EventType_onAdError);
            PluginAlreTroDelegate.getInstance().sendMessage(bean);
            return;
        }

        // Loaded once the frame is laid out, so the ad is asked for at the frame's size.
        frameLayout.post(() -> loadBannerAd(activity, slotId));

    }

    /**
     * 加载广告
     */
    private void loadBannerAd(Activity activity, String slotId) {
        // Clears any earlier content before a new request.
        frameLayout.removeAllViews();
        // Asks for one ad sized to the frame's current width and height in pixels, which are zero
        // if the frame has not been laid out yet.
        AlreTroSdk.getAdManager().createNative(activity).loadBannerExpressAd(new AlreTroSlot.Builder()
                .setAdCount(1)
                .setCodeId(slotId)
                .setAdSize(new AdSize(frameLayout.getWidth(), frameLayout.getHeight()))
                .build(), new AlreTroBannerExpressAd.IAlreTroBannerCallBack() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError " + message);
                AdEventBean bean = new AdEventBean();
                // Example: code 3 with message no fill gives the msg "code:3 msg:no fill".
                bean.setMsg("code:" + code + " msg:" + message);
                bean.setFrom(AdEventBean.From_bannerAd);
                bean.setEventType(AdEventBean.EventType_onAdError);
                PluginAlreTroDelegate.getInstance().sendMessage(bean);
            }

            @Override
            public void onBannerAdLoad(List<AlreTroBannerExpressAd> list) {
                // The loaded event is sent before the emptiness check, so Flutter receives
                // onAdLoaded with "size :0" even when no ad came back.
                Log.d(TAG, "onBannerAdLoad size" + list.size());
                AdEventBean bean = new AdEventBean();
                bean.setMsg("size :" + list.size());
                bean.setFrom(AdEventBean.From_bannerAd);
                bean.setEventType(AdEventBean.EventType_onAdLoaded);
                PluginAlreTroDelegate.getInstance().sendMessage(bean);


                if (list.isEmpty()) return;

                mIsLoaded = true;
                // Only the first ad is used, matching the single ad requested.
                mBannerViewAd = list.get(0);
                mBannerViewAd.setAlreTroBannerInteractionListener(new AlreTroBannerExpressAd.IAlreTroBannerInteractionListener() {
                    @Override
                    public void onAdClicked(View adView, int type) {
                        Log.d(TAG, "onAdClicked ");
                        AdEventBean bean = new AdEventBean();
                        bean.setFrom(AdEventBean.From_bannerAd);
                        bean.setEventType(AdEventBean.EventType_onAdClicked);
                        PluginAlreTroDelegate.getInstance().sendMessage(bean);
                    }

                    @Override
                    public void onAdShow(View adView, int type) {
                        Log.d(TAG, "onAdShow ");
                        AdEventBean bean = new AdEventBean();
                        bean.setFrom(AdEventBean.From_bannerAd);
                        bean.setEventType(AdEventBean.EventType_onShow);
                        PluginAlreTroDelegate.getInstance().sendMessage(bean);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.d(TAG, "onRenderFail ");
                        AdEventBean bean = new AdEventBean();
                        // The event sent to Flutter carries the fixed text onRenderFail, not the
                        // msg and code passed in.
                        bean.setMsg("onRenderFail");
                        bean.setFrom(AdEventBean.From_bannerAd);
                        bean.setEventType(AdEventBean.EventType_onAdError);
                        PluginAlreTroDelegate.getInstance().sendMessage(bean);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Only logged; no event reaches Flutter for a successful render.
                        Log.d(TAG, "onRenderSuccess ");
                    }
                });

                // Every dislike callback only logs; none of them is forwarded to Flutter.
                mBannerViewAd.setAlreTroDisLikeCallBack(activity, new AlreTroBannerExpressAd.AlreTroDisLikeCallBack() {
                    @Override
                    public void onShow() {
                        Log.d(TAG, "onShow ");
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d(TAG, "onSelected " + position + " " + value + " " + enforce);
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "onCancel ");
                    }
                });
                // Displays the ad right after its listeners are attached, within the same load
                // callback.
                showBanner();
            }
        });
    }

    /**
     * 展示广告
     */
    public void showBanner() {
        // Both conditions must hold; after one show the flag is false, so a second call logs the
        // load-first message until a new ad arrives.
        if (mIsLoaded && mBannerViewAd != null) {
            frameLayout.removeAllViews();
            // The flag is cleared even when getAdView returns null, so that ad is not shown again
            // without a new load.
            mIsLoaded = false;
            View view = mBannerViewAd.getAdView();
            if (view!=null){
                frameLayout.addView(view);
            }else {
                Log.e(TAG, "请重新加载广告");
            }

        } else {
            Log.e(TAG, "请先加载广告");
        }

    }


}
