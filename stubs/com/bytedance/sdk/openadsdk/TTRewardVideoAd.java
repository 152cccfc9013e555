/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    private final MediationRewardManager mediationManager = new MediationRewardManager();
    private RewardAdInteractionListener listener;

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays through at once: show, video complete, a valid reward of 1, close.
     */
    public void showRewardVideoAd(Activity activity) {
        mediationManager.setShown();
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            // Always a valid reward of 1, fired at once; Pangle's arrives during play.
            listener.onRewardArrived(true, 1, new Bundle());
            listener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean valid, int amount, String name, int code, String msg);

        void onRewardArrived(boolean valid, int amount, Bundle extraInfo);

        void onSkippedVideo();
    }
}
