/*
 * Wraps one splash ad. showSplash places the platform's splash view into a container the caller
 * supplies, or getView returns that view for the caller to place. setAlreTroInteractionListener
 * adapts the platform splash listener so show, click and close events reach the caller.
 */
package com.alretro.sdk.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class AlreTroSplashAd {

    /**
     * These constants name close types to compare with the value given to onAdClose. That value is
     * the platform's close code, forwarded without mapping.
     */
    public static int CLICK_SKIP = 1;

    public static int COUNT_DOWN_OVER = 2;

    public static int CLICK_JUMP = 3;

    public static int VIDEO_PLAYER_COMPLETE = 4;

    private CSJSplashAd splashAd;

    private AlreTroInteractionListener alreTroInteractionListener;

    public AlreTroSplashAd(CSJSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    public interface IAlreTroSplashCallBack{
        void onSplashAdLoad(AlreTroSplashAd ad);

        void onError(int code, String message);

    }

    public interface AlreTroInteractionListener {

        void onAdShow();

        void onAdClicked();

        /**
         * type is the platform close code, passed through unchanged.
         */
        void onAdClose(int type);

    }

    /**
     * The listener must be non-null, because each splash event calls it directly.
     */
    public void setAlreTroInteractionListener(final AlreTroInteractionListener alreTroInteractionListener) {
        this.alreTroInteractionListener = alreTroInteractionListener;
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                alreTroInteractionListener.onAdShow();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                alreTroInteractionListener.onAdClicked();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                alreTroInteractionListener.onAdClose(i);
            }
        });
    }

    public View getView() {
        return splashAd.getSplashView();
    }

    /**
     * The container receives the platform's splash view.
     */
    public void showSplash(FrameLayout container) {
        splashAd.showSplashView(container);
    }
}
