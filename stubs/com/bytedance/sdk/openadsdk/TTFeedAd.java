/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends AdBase {
    private TTNativeAd.ExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressRenderListener(TTNativeAd.ExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Reports the view rendered at the slot's accepted size.
     */
    public void render() {
        // Succeeds at once; Pangle renders asynchronously and may report a failure.
        if (renderListener != null) {
            renderListener.onRenderSuccess(view, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
        }
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        renderListener = null;
    }

    @Override
    void onShow() {
        if (renderListener instanceof MediationExpressRenderListener) {
            ((MediationExpressRenderListener) renderListener).onAdShow();
        }
    }

    @Override
    void onClick() {
        if (renderListener instanceof MediationExpressRenderListener) {
            ((MediationExpressRenderListener) renderListener).onAdClick();
        }
    }
}
