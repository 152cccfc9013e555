/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * An ad with a plain view made on the loader's context: it reports show when the view is attached
 * to a window and click when clicked; a long click opens the dislike.
 */
abstract class AdBase {
    final AdSlot slot;
    final View view;
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    AdBase(Context context, AdSlot slot) {
        this.slot = slot;
        view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> onClick());
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "not interested", false);
            }
            return true;
        });
    }

    abstract void onShow();

    abstract void onClick();

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    /**
     * The activity is ignored here; Pangle shows its dislike dialog in it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }
}
