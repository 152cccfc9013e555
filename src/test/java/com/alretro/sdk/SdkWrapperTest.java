/*
 * Exercises the ad SDK wrapper directly under Robolectric, without the Flutter plug-in: each test
 * gets a fresh activity and an SDK started with app id "5001", loads ads through createNative, and
 * records every listener callback as a string in seen. Assertions compare seen's toString with an
 * exact list, so they fix both which callbacks fire and their order. The last test checks how slot
 * builder options map to the SDK load type and how a restart with an empty app id turns the SDK
 * off.
 */
package com.alretro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alretro.sdk.ads.AlreTroDrawAd;
import com.alretro.sdk.ads.AlreTroNativeAd;
import com.alretro.sdk.config.AdSize;
import com.alretro.sdk.config.AlreTroDislikeCallBack;
import com.alretro.sdk.config.AlreTroRenderListener;
import com.alretro.sdk.config.AlreTroSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.zallenia.api.SdMoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK wrapper's own jobs: feed and draw ads through AdManager.createNative, and the slot and
 * config builders reaching the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkWrapperTest {
    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs before each test so getAdManager is available; the last test shows it is null after
        // an init with an empty app id.
        SdMoreManager.init(activity, "app", "5001");
    }

    private AlreTroRenderListener renderListener() {
        return new AlreTroRenderListener() {
            @Override
            public void onAdShow() {
                seen.add("show");
            }

            @Override
            public void onAdClick() {
                seen.add("click");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // Sizes are cut to whole numbers, so a 300 by 200 slot is recorded as "render
                // 300x200 true".
                seen.add("render " + (int) width + "x" + (int) height + " " + isExpress);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                seen.add("render fail");
            }
        };
    }

    @Test
    public void feedAdsLoadRenderAndForwardShowClickAndDislike() {
        List<AlreTroNativeAd> ads = new ArrayList<>();
        AlreTroSdk.getAdManager().createNative(activity).loadNativeAd(new AlreTroSlot.Builder().setCodeId("9101")
                .setAdCount(2).setAdSize(new AdSize(300, 200)).build(), new AlreTroNativeAd.IAlreTroNativeCallBack() {
            @Override
            public void onFeedAdLoad(List<AlreTroNativeAd> list) {
                ads.addAll(list);
            }

            @Override
            public void onError(int i, String s) {
                seen.add("error " + i);
            }
        });
        // Checked right after loadNativeAd returns, so the test needs the feed callback to have
        // run before the call returned; adCount 2 yields two ads.
        assertEquals(2, ads.size());
        AlreTroNativeAd ad = ads.get(0);
        ad.setRenderListener(renderListener());
        ad.setDislikeCallBack(activity, new AlreTroDislikeCallBack() {
            @Override
            public void onShow() {
                seen.add("dislike");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                seen.add("selected " + position);
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }
        });
        ad.render();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad.getAdView());
        ad.getAdView().performClick();
        ad.getAdView().performLongClick();
        // The expected order: render from render(), then show and click, then dislike and its
        // selection at position 0, which follow the long click.
        assertEquals("[render 300x200 true, show, click, dislike, selected 0]", seen.toString());
        assertTrue(ad.getNativeAdManager().hasDislike());
    }

    @Test
    public void drawAdsLoadAndRenderExpressOrReportErrors() {
        List<AlreTroDrawAd> ads = new ArrayList<>();
        AlreTroDrawAd.AlreTroDrawLoadListener listener = new AlreTroDrawAd.AlreTroDrawLoadListener() {
            @Override
            public void onDrawFeedAdLoad(List<AlreTroDrawAd> list) {
                ads.addAll(list);
            }

            @Override
            public void onError(int code, String message) {
                seen.add("error " + code);
            }
        };
        AlreTroSdk.getAdManager().createNative(activity).loadDrawAd(new AlreTroSlot.Builder().setCodeId("9102")
                .setAdSize(new AdSize(720, 1280)).build(), listener);
        // An empty code id fails with error 40006 and adds no ad, so only the first load
        // contributes to ads.
        AlreTroSdk.getAdManager().createNative(activity).loadDrawAd(new AlreTroSlot.Builder().setCodeId("").build(), listener);
        assertEquals(1, ads.size());
        assertTrue(ads.get(0).getDrawAdManager().isExpress());
        ads.get(0).setAlreTroRenderListener(renderListener());
        ads.get(0).render();
        // The error entry comes first because both loads run before the render.
        assertEquals("[error 40006, render 720x1280 true]", seen.toString());
    }

    @Test
    public void slotLoadTypeAndAppIdReachTheSdk() {
        // A slot built without setAdType loads as LOAD; PRELOAD and UNKNOWN map to the SDK's
        // matching types.
        assertEquals(TTAdLoadType.LOAD, new AlreTroSlot.Builder().build().getSlot().getAdLoadType());
        assertEquals(TTAdLoadType.PRELOAD, new AlreTroSlot.Builder().setAdType(AlreTroSlot.PRELOAD).build().getSlot().getAdLoadType());
        assertEquals(TTAdLoadType.UNKNOWN, new AlreTroSlot.Builder().setAdType(AlreTroSlot.UNKNOWN).build().getSlot().getAdLoadType());
        assertTrue(SdMoreManager.checkAlreTroInit());
        // Re-initialising with an empty app id leaves the SDK not started, and getAdManager then
        // returns null.
        SdMoreManager.init(activity, "app", "");
        assertFalse(SdMoreManager.checkAlreTroInit());
        assertNull(AlreTroSdk.getAdManager());
    }
}
