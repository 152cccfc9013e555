/*
 * Shows one splash ad for the id in the "splashId" extra, optionally backed by a mediation request
 * built from "splashRitId" and the app id held by SdMoreManager. initView keeps the container,
 * initData reads the extras and starts the load, and the load callback attaches an interaction
 * listener and draws the splash into that container. Each callback forwards an event tagged
 * From_splashAd through the delegate singleton; the activity finishes after a load error or a
 * close.
 */
package com.zallenia;

import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.alretro.sdk.AlreTroSdk;
import com.alretro.sdk.ads.AlreTroSplashAd;
import com.alretro.sdk.config.AdSize;
import com.alretro.sdk.config.AlreTroMediationAdSlot;
import com.alretro.sdk.config.AlreTroSlot;
import com.zallenia.alretro_flutter.R;
import com.zallenia.api.AdEventBean;
import com.zallenia.api.SdMoreManager;
import com.zallenia.base.BaseActivity;
import com.zallenia.utils.UIUtils;

/**
 * Splash screen opened with a "splashId" extra and an optional "splashRitId", the Pangle slot used
 * as fallback. It reports events through the plugin delegate and finishes itself on error or close.
 */
public class SplashActivity extends BaseActivity {
    private String splashId;
    private String splashRitId;
    /**
     * Must be set by initView before a load succeeds, because showSplash draws into it.
     */
    private FrameLayout container;

    @Override
    public void initView() {
        container = findViewById(R.id.splash_container);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        splashId = getIntent().getStringExtra("splashId");
        splashRitId = getIntent().getStringExtra("splashRitId");
        // Only splashId is required; with it empty the activity finishes without loading, even
        // when a fallback id is present.
        if (TextUtils.isEmpty(splashId)) {
            finish();
            return;
        }
        startAd();
    }

    private void startAd() {
        AlreTroSlot.Builder builder = new AlreTroSlot.Builder()
                .setCodeId(splashId)
                .setAdSize(new AdSize(UIUtils.getScreenWidth(getApplicationContext()),
                        UIUtils.getScreenHeight(getApplicationContext())));
        //兜底的穿山甲代码位
        if (!TextUtils.isEmpty(splashRitId)) {
            // Without a fallback id the request carries only the code id and the screen-sized ad
            // size.
            builder.setMediationAdSlot(new AlreTroMediationAdSlot.Builder()
                    .setAlreTroMediationSplashRequestInfo(new AlreTroMediationAdSlot.AlreTroMediationSplashRequestInfo(
                            AlreTroMediationAdSlot.ADN_PANGLE, splashRitId, SdMoreManager.appId, ""))
                    .build());
        }
        AlreTroSdk.getAdManager().createNative(this).loadSplashAd(builder.build(), new AlreTroSplashAd.IAlreTroSplashCallBack() {
            @Override
            public void onSplashAdLoad(AlreTroSplashAd ad) {
                Log.d(TAG, "onSplashAdLoad ");
                send(AdEventBean.EventType_onAdLoaded, "");
                // The listener is attached before showSplash is called, so show, click and close
                // reach Dart through send.
                ad.setAlreTroInteractionListener(new AlreTroSplashAd.AlreTroInteractionListener() {
                    @Override
                    public void onAdShow() {
                        send(AdEventBean.EventType_onShow, "");
                    }

                    @Override
                    public void onAdClicked() {
                        send(AdEventBean.EventType_onAdClicked, "");
                    }

                    @Override
                    public void onAdClose(int type) {
                        // The close type is forwarded as text, e.g. type 1 gives "type:1", and the
                        // activity then finishes.
                        send(AdEventBean.EventType_onAdClosed, "type:" + type);
                        finish();
                    }
                });
                ad.showSplash(container);
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError " + message);
                // The error text has the form "code:5 msg:bad" for code 5 and message "bad".
                send(AdEventBean.EventType_onAdError, "code:" + code + " msg:" + message);
                finish();
            }
        }, 3500);
    }

    private void send(String eventType, String msg) {
        PluginAlreTroDelegate.getInstance().sendMessage(AdEventBean.From_splashAd, eventType, msg);
    }
}
