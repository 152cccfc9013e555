/*
 * Shows one full-screen ad for the "slotId" extra as soon as the SDK reports it cached. It then
 * reports load, error, show and close events to Dart through the delegate instance. Control runs
 * from initData to startAd, then to the cached callback, which stores the ad and calls showAd. The
 * activity finishes when the slot is missing and on error, close or skip. Every event path assumes
 * PluginAlreTroDelegate.getInstance() is non-null.
 */
package com.zallenia;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.ads.AlreTroFullScreenAd;
import com.alretro.sdk.config.AlreTroSlot;
import com.alretro.sdk.config.AdSize;
import com.zallenia.alretro_flutter.R;
import com.zallenia.api.AdEventBean;
import com.zallenia.base.BaseActivity;
import com.zallenia.utils.UIUtils;

public class ScreenActivity extends BaseActivity {
    /**
     * Set only when the ad is cached and cleared right after show, so showAd displays each cached
     * ad at most once.
     */
    private boolean mLoadSuccess;
    private String slotId;
    private AlreTroFullScreenAd screenAd;
    @Override
    public void initView() {

    }

    @Override
    public int bindLayout() {
        // Reuses the splash layout for this screen.
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        slotId=getIntent().getStringExtra("slotId");
        // A missing or empty slot finishes without loading anything and sends no event to Dart.
        if(TextUtils.isEmpty(slotId)){
            finish();
            return;
        }
        startAd();
    }
    /**
     * Requests a single vertical ad sized to the screen width and height reported by UIUtils.
     */
    private void startAd() {
        //创建广告位配置
        AlreTroSlot adSlot = new AlreTroSlot.Builder()
                //代码位ID
                .setCodeId(slotId)
                //竖屏
                .setOrientation(AlreTroSlot.VERTICAL)
                //广告拉取个数
                .setAdCount(1)
                //使用屏幕宽高
                .setAdSize(new AdSize(UIUtils.getScreenWidth(getApplicationContext()),
                        UIUtils.getScreenHeight(getApplicationContext())))
                .build();
        //获取广告加载器实例并加载全屏广告，等待广告回调结果
        AlreTroSdk.getAdManager().createNative(this).loadScreenFullAd(adSlot, new AlreTroFullScreenAd.AlreTroScreenFullAdVideoListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError " + msg);
                AdEventBean adEventBean = new AdEventBean();
                adEventBean.setMsg("code:" + code + " msg:" + msg);
                adEventBean.setFrom(AdEventBean.From_interstitialAd);
                adEventBean.setEventType(AdEventBean.EventType_onAdError);
                // Throws NullPointerException if no delegate has been constructed yet.
                PluginAlreTroDelegate.getInstance().sendMessage(adEventBean);
                finish();
            }

            @Override
            public void onFullScreenVideoCached(AlreTroFullScreenAd ad) {
                Log.d(TAG, "onFullScreenVideoCached ");
                screenAd = ad;
                // Display starts on the cached callback, not on load, so showAd sees an ad that
                // can play.
                mLoadSuccess = true;
                showAd();
            }

            @Override
            public void onFullScreenVideoAdLoad(AlreTroFullScreenAd ad) {
                // Only reports the load to Dart; nothing is shown until the cached callback fires.
                AdEventBean adEventBean = new AdEventBean();
                adEventBean.setMsg("onError");
                adEventBean.setFrom(AdEventBean.From_interstitialAd);
                adEventBean.setEventType(AdEventBean.EventType_onAdLoaded);
                PluginAlreTroDelegate.getInstance().sendMessage(adEventBean);
                Log.d(TAG, "onFullScreenVideoAdLoad ");
            }

        });
    }
    private void showAd() {
        //在获取到广告后展示
        if (mLoadSuccess && screenAd != null && screenAd.getFullScreenAdManager().isReady() ) {
            // The listener is attached before show() so that onAdShow is not missed.
            screenAd.setVideoAdListener(new AlreTroFullScreenAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "onAdShow ");
                    AdEventBean adEventBean = new AdEventBean();
                    adEventBean.setFrom(AdEventBean.From_interstitialAd);
                    adEventBean.setEventType(AdEventBean.EventType_onShow);
                    PluginAlreTroDelegate.getInstance().sendMessage(adEventBean);
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "onAdVideoBarClick ");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "onAdClose ");
                    AdEventBean adEventBean = new AdEventBean();
                    adEventBean.setMsg("onError");
                    adEventBean.setFrom(AdEventBean.From_interstitialAd);
                    adEventBean.setEventType(AdEventBean.EventType_onAdClosed);
                    PluginAlreTroDelegate.getInstance().sendMessage(adEventBean);
                    finish();
                }


                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "onVideoComplete ");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d(TAG, "onSkippedVideo ");
                    // A skip finishes the activity without sending a closed event to Dart.
                    finish();
                }

            });
            //展示广告，并传入广告展示的Activity
            screenAd.show(ScreenActivity.this);
            // Cleared so that a repeated showAd call cannot replay the same ad.
            mLoadSuccess = false;
        } else {
            // When no ad is ready, only a toast appears and the activity stays open.
            Toast.makeText(getApplicationContext(), "请先加载广告", Toast.LENGTH_SHORT).show();
        }

    }
}
