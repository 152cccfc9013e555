/*
 * Wraps one template (express) banner ad from the platform so callers use only this package's
 * listener types. Each setter stores the caller's listener and registers an anonymous platform
 * listener. That listener forwards every event to the caller's listener with its arguments
 * unchanged, so events flow from the platform through the adapter to the caller. getAdView returns
 * the platform's rendered express view for the caller to place. IAlreTroBannerCallBack is the
 * load-result contract, which delivers either a list of these wrappers or an error code and
 * message.
 */
package com.alretro.sdk.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class AlreTroBannerExpressAd {

    /**
     * The wrapped platform ad; the view and both listener registrations go through it.
     */
    private TTNativeExpressAd ttNativeAd;

    private IAlreTroBannerInteractionListener alreTroBannerInteractionListener;

    private AlreTroDisLikeCallBack alreTroDisLikeCallBack;

    public AlreTroBannerExpressAd(TTNativeExpressAd ttNativeAd) {
        this.ttNativeAd = ttNativeAd;
    }

    public View getAdView() {
        return ttNativeAd.getExpressAdView();
    }

    /**
     * The listener must be non-null, because each forwarded event calls it directly with no check.
     */
    public void setAlreTroBannerInteractionListener(IAlreTroBannerInteractionListener alreTroBannerInteractionListener) {
        this.alreTroBannerInteractionListener = alreTroBannerInteractionListener;
        ttNativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                alreTroBannerInteractionListener.onAdClicked(view, i);
            }

            @Override
            public void onAdShow(View view, int i) {
                alreTroBannerInteractionListener.onAdShow(view, i);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                alreTroBannerInteractionListener.onRenderFail(view, s, i);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                alreTroBannerInteractionListener.onRenderSuccess(view, v, v1);
            }
        });
    }

    /**
     * The activity goes to the platform along with the callback. The callback must be non-null,
     * because show, select and cancel events are each forwarded to it directly.
     */
    public void setAlreTroDisLikeCallBack(Activity activity, AlreTroDisLikeCallBack alreTroDisLikeCallBack) {
        this.alreTroDisLikeCallBack = alreTroDisLikeCallBack;
        ttNativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                alreTroDisLikeCallBack.onShow();
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Passes position, value and enforce exactly as the platform reports them.
                alreTroDisLikeCallBack.onSelected(i, s, b);
            }

            @Override
            public void onCancel() {
                alreTroDisLikeCallBack.onCancel();
            }
        });
    }

    /**
     * Mirrors the platform's express interaction listener. Every argument is the platform's own
     * value, passed through unchanged.
     */
    public interface IAlreTroBannerInteractionListener {
        /**
         * 广告点击时调用
         *
         * @param view         广告view
         * @param ad_more_type 广告点击类别
         */
        void onAdClicked(View view, int ad_more_type);

        /**
         * 广告展示时调用
         *
         * @param view         广告view
         * @param ad_more_type 广告展示类别
         */
        void onAdShow(View view, int ad_more_type);


        /**
         * 广告渲染失败（模板渲染）
         *
         * @param view   广告view
         * @param s      错误信息
         * @param ad_more_render_fail_type 模板渲染失败类型
         */
        void onRenderFail(View view, String s, int ad_more_render_fail_type);


        /**
         * 广告成功时调用（模板渲染）
         *
         * @param view          广告view
         * @param ad_more_width 最终宽度
         * @param ad_more_height 最终高度
         */
        void onRenderSuccess(View view, float ad_more_width, float ad_more_height);

    }

    public interface AlreTroDisLikeCallBack{

        void onShow();

        /**
         * 用户选择不喜欢原因后移除广告展示
         */
        void onSelected(int position, String value, boolean enforce);

        /**
         * 点击取消
         */
        void onCancel();
    }


    /**
     * Load-result contract: onBannerAdLoad receives the wrapped ads, and onError receives the
     * platform error code and message.
     */
    public interface IAlreTroBannerCallBack {

        void onBannerAdLoad(List<AlreTroBannerExpressAd> list);

        void onError(int i, String s);

    }

}
