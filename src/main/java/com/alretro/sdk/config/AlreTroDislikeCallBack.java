/*
 * Callback contract for the show, select and cancel steps of a dislike choice.
 */
package com.alretro.sdk.config;

public interface AlreTroDislikeCallBack {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
}
