/*
 * Runs a fixed startup order from onCreate: it records itself as mActivity, sets the layout
 * returned by bindLayout, then calls initView before initData.
 */
package com.zallenia.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity implements AppCallback {
    protected Activity mActivity;
    protected String TAG =getClass().getSimpleName()+"TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        setContentView(bindLayout());
        initView();
        initData();
    }



}
