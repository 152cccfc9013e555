/*
 * Shows one rewarded video for the slot id passed in the "slotId" extra. initData reads the id and
 * starts a load; the load callback reports onAdLoaded, and the cache callback stores the ad and
 * calls showAd, which attaches the playback listener and shows it. Every callback forwards an
 * event tagged From_rewardVideoAd through the delegate singleton, and the activity finishes after
 * a load error, a close or a skip.
 */
package com.zallenia;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.ads.AlreTroRewardAd;
import com.alretro.sdk.config.AdSize;
import com.alretro.sdk.config.AlreTroSlot;
import com.zallenia.alretro_flutter.R;
import com.zallenia.api.AdEventBean;
import com.zallenia.base.BaseActivity;
import com.zallenia.utils.UIUtils;

/**
 * Rewarded video opened with a "slotId" extra. It reports events through the plugin delegate and
 * finishes itself on error, close or skip.
 */
public class RewardActivity extends BaseActivity {
    /**
     * Set by the cache callback and cleared once the ad is shown, so one cached ad is shown at
     * most once by showAd.
     */
    private boolean mLoadSuccess;
    private String slotId;
    private AlreTroRewardAd rewardAd;

    @Override
    public void initView() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        slotId = getIntent().getStringExtra("slotId");
        // An empty or missing id finishes the activity with no load and no event sent.
        if (TextUtils.isEmpty(slotId)) {
            finish();
            return;
        }
        startAd();
    }

    private void startAd() {
        //创建广告位配置
        AlreTroSlot adSlot = new AlreTroSlot.Builder()
                .setCodeId(slotId)
                .setOrientation(AlreTroSlot.VERTICAL)
                .setAdCount(1)
                .setAdSize(new AdSize(UIUtils.getScreenWidth(getApplicationContext()),
                        UIUtils.getScreenHeight(getApplicationContext())))
                .build();
        AlreTroSdk.getAdManager().createNative(this).loadRewardAd(adSlot, new AlreTroRewardAd.IAlreTroRewardCallBack() {
            @Override
            public void onRewardAdLoad(AlreTroRewardAd ad) {
                Log.d(TAG, "onRewardAdLoad ");
                // The ad is not kept here; showing waits for onRewardVideoCached.
                send(AdEventBean.EventType_onAdLoaded, "");
            }

            @Override
            public void onRewardVideoCached(AlreTroRewardAd ad) {
                Log.d(TAG, "onRewardVideoCached ");
                // Both fields are set before showAd runs, since its guard checks them together
                // with the manager's readiness.
                rewardAd = ad;
                mLoadSuccess = true;
                showAd();
            }

            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError " + msg);
                // The event goes out before finish; for code 5 and message "bad" the text is
                // "code:5 msg:bad".
                send(AdEventBean.EventType_onAdError, "code:" + code + " msg:" + msg);
                finish();
            }
        });
    }

    private void showAd() {
        // When the cached ad is missing or its manager reports not ready, nothing plays and only a
        // short toast appears; the activity stays open.
        if (mLoadSuccess && rewardAd != null && rewardAd.getRewardAdManager().isReady()) {
            rewardAd.setRewardAdInteractionListener(new AlreTroRewardAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    send(AdEventBean.EventType_onShow, "");
                }

                @Override
                public void onAdVideoBarClick() {
                    send(AdEventBean.EventType_onAdClicked, "");
                }

                @Override
                public void onAdClose() {
                    send(AdEventBean.EventType_onAdClosed, "");
                    finish();
                }

                @Override
                public void onVideoComplete() {
                    send(AdEventBean.EventType_onVideoPlayEnd, "");
                }

                @Override
                public void onVideoError() {
                    send(AdEventBean.EventType_onVideoPlayError, "");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardAmount, Bundle extraInfo) {
                    // For a valid reward of 10 the text is "isRewardValid:true rewardAmount:10".
                    send(AdEventBean.EventType_onReward, "isRewardValid:" + isRewardValid + " rewardAmount:" + rewardAmount);
                }

                @Override
                public void onSkippedVideo() {
                    // A skip finishes the activity without sending any event, unlike a close.
                    Log.d(TAG, "onSkippedVideo ");
                    finish();
                }
            });
            rewardAd.show(RewardActivity.this);
            mLoadSuccess = false;
        } else {
            Toast.makeText(getApplicationContext(), "请先加载广告", Toast.LENGTH_SHORT).show();
        }
    }

    private void send(String eventType, String msg) {
        PluginAlreTroDelegate.getInstance().sendMessage(AdEventBean.From_rewardVideoAd, eventType, msg);
    }
}
