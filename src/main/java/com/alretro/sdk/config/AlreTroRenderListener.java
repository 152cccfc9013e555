/*
 * Callback contract for an ad's show, click and render outcome, carrying view, size and error
 * details.
 */
package com.alretro.sdk.config;

import android.view.View;

public interface AlreTroRenderListener {

    void onAdShow();

    void onAdClick();

    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String msg, int code);

}
