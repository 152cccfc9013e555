package com.zallenia.utils;

import android.content.Context;

/**
 * Screen size in pixels, from the display metrics.
 */
public class UIUtils {

    /**
     * Raw pixels from the context's display metrics, not dp. Callers pass them straight into
     * AdSize.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
