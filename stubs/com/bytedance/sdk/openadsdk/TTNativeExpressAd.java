/*
 * Stand-in for the Pangle mediation ad SDK (no registry here serves it): only the types and
 * members that com.alretro.sdk uses, behaving plainly, with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd extends AdBase {
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()));
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * There is no render() here, so onRenderSuccess and onRenderFail never fire.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onAdShow(view, 0);
        }
    }

    @Override
    void onClick() {
        if (listener != null) {
            listener.onAdClicked(view, 0);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
