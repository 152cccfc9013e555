/*
 * Wraps one rewarded video ad and a RewardAdManager over its mediation manager. The caller sets a
 * RewardAdInteractionListener, which the class adapts to the platform interaction listener. Show,
 * bar click, close, completion, error, reward arrival and skip are forwarded. The caller calls
 * show with an activity, typically after RewardAdManager.isReady is true. destroy drops both
 * references. IAlreTroRewardCallBack separates the loaded and cached stages.
 */
package com.alretro.sdk.ads;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class AlreTroRewardAd {

    private TTRewardVideoAd rewardAd;

    private RewardAdManager rewardAdManager;

    private RewardAdInteractionListener rewardAdInteractionListener;

    public AlreTroRewardAd(TTRewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
        // The manager is built at construction, so getRewardAdManager returns a manager until
        // destroy clears it.
        this.rewardAdManager = new RewardAdManager(rewardAd.getMediationManager());
    }

    public void show(Activity activity) {
        rewardAd.showRewardVideoAd(activity);
    }

    public RewardAdManager getRewardAdManager() {
        return rewardAdManager;
    }

    /**
     * The listener must be non-null, because every forwarded event calls it directly.
     */
    public void setRewardAdInteractionListener(final RewardAdInteractionListener rewardAdInteractionListener) {
        this.rewardAdInteractionListener = rewardAdInteractionListener;
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                rewardAdInteractionListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                rewardAdInteractionListener.onAdVideoBarClick();

            }

            @Override
            public void onAdClose() {
                rewardAdInteractionListener.onAdClose();

            }

            @Override
            public void onVideoComplete() {
                rewardAdInteractionListener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                rewardAdInteractionListener.onVideoError();
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                // Passes the validity flag, amount and extras bundle exactly as the platform sends
                // them.
                rewardAdInteractionListener.onRewardArrived(b, i, bundle);
            }

            @Override
            public void onSkippedVideo() {
                rewardAdInteractionListener.onSkippedVideo();
            }
        });
    }

    /**
     * Package-private. After this runs, the wrapper holds neither the ad nor its manager, so it
     * must not be shown, given a listener or queried for readiness.
     */
    void destroy() {
        rewardAd = null;
        rewardAdManager = null;
    }

    public static class RewardAdManager {

        private MediationRewardManager rewardManager;

        public RewardAdManager(MediationRewardManager rewardManager) {
            this.rewardManager = rewardManager;
        }

        /**
         * Reads readiness from the mediation manager on every call.
         */
        public boolean isReady() {
            return rewardManager.isReady();
        }

    }

    /**
     * onRewardAdLoad and onRewardVideoCached each receive the wrapped ad; onError receives the
     * platform error code and message.
     */
    public interface IAlreTroRewardCallBack {

        void onRewardAdLoad(AlreTroRewardAd ad);

        void onRewardVideoCached(AlreTroRewardAd ad);

        void onError(int i, String s);

    }

    /**
     * 供外部进行添加的监听器
     */
    public interface RewardAdInteractionListener {

        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告栏点击回调
         */
        void onAdVideoBarClick();

        /**
         * 广告关闭回调
         */
        void onAdClose();

        /**
         * 播放完毕回调
         */
        void onVideoComplete();

        /**
         * 播放错误回调
         */
        void onVideoError();

        /**
         * 激励验证回调
         *
         * @param isRewardValid 是否有效
         * @param rewardAmount  奖励数量
         * @param extraInfo     额外传递的其他信息
         */
        void onRewardArrived(boolean isRewardValid, int rewardAmount, Bundle extraInfo);

        /**
         * 跳过播放回调
         */
        void onSkippedVideo();
    }


}
