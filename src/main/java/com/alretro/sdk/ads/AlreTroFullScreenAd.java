/*
 * Wraps one full-screen video ad and a FullScreenAdManager over its mediation manager. The caller
 * registers a FullScreenVideoAdListener, which the class adapts to the platform interaction
 * listener one event to one. The caller then calls show with an activity, and can check
 * FullScreenAdManager.isReady beforehand. AlreTroScreenFullAdVideoListener is the load contract,
 * with separate loaded and cached callbacks plus an error path.
 */
package com.alretro.sdk.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class AlreTroFullScreenAd {

    private FullScreenAdManager fullScreenAdManager;

    private FullScreenVideoAdListener videoAdListener;

    private TTFullScreenVideoAd ad;

    public AlreTroFullScreenAd(TTFullScreenVideoAd ad) {
        this.ad = ad;
        // The manager is built eagerly, so getFullScreenAdManager returns a manager for any
        // constructed ad.
        this.fullScreenAdManager = new FullScreenAdManager(ad.getMediationManager());
    }

    /**
     * The listener must be non-null, because each of the five platform events calls it directly.
     */
    public void setVideoAdListener(FullScreenVideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                videoAdListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                videoAdListener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                videoAdListener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                videoAdListener.onVideoComplete();
            }

            @Override
            public void onSkippedVideo() {
                videoAdListener.onSkippedVideo();
            }
        });
    }

    public void show(Activity activity) {
        // The platform presents the video from the given activity.
        ad.showFullScreenVideoAd(activity);
    }

    public FullScreenAdManager getFullScreenAdManager() {
        return fullScreenAdManager;
    }

    /**
     * Only readiness of the full-screen mediation manager is exposed.
     */
    public static class FullScreenAdManager {

        private MediationFullScreenManager mediationFullScreenManager;

        public FullScreenAdManager(MediationFullScreenManager mediationFullScreenManager) {
            this.mediationFullScreenManager = mediationFullScreenManager;
        }

        /**
         * Delegates directly to the mediation manager on each call, so the answer reflects the
         * state at that moment.
         */
        public boolean isReady() {
            return mediationFullScreenManager.isReady();
        }
    }

    public interface FullScreenVideoAdListener {

        /**
         * 视频广告展示回调
         */
        void onAdShow();

        /**
         * 视频广告栏点击回调
         */

        void onAdVideoBarClick();

        /**
         * 视频广告关闭回调
         */
        void onAdClose();

        /**
         * 视频播放结束回调
         */
        void onVideoComplete();

        /**
         * 用户点击播放跳过事件
         */
        void onSkippedVideo();
    }

    /**
     * Both onFullScreenVideoAdLoad and onFullScreenVideoCached hand over the same wrapper type.
     * onError covers failures of either the load or the cache step.
     */
    public interface AlreTroScreenFullAdVideoListener {
        /**
         * 全屏视频广告加载回调
         *
         * @param ttFullScreenVideoAd 广告bean
         */
        void onFullScreenVideoAdLoad(AlreTroFullScreenAd ttFullScreenVideoAd);

        /**
         * 全屏视频广告缓存成功回调
         *
         * @param ttFullScreenVideoAd 广告bean
         */
        void onFullScreenVideoCached(AlreTroFullScreenAd ttFullScreenVideoAd);

        /**
         * 全屏视频广告加载或缓存失败回调
         * @param code 错误码
         * @param message 错误信息
         */
        void onError(int code, String message);
    }
}
