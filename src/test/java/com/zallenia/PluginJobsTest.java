package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.zallenia.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug-in's jobs, run as a Flutter app runs them: through the example host that plays the
 * engine's part.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

    private static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static String events(ExampleHost host) {
        StringBuilder text = new StringBuilder();
        for (Map<String, String> event : host.events) {
            text.append(event.get("from")).append(' ').append(event.get("eventType")).append('\n');
        }
        return text.toString();
    }

    private static ExampleHost started() {
        ExampleHost host = new ExampleHost().attach();
        assertEquals(true, host.call("initAd", args("appId", "5001")));
        host.events.clear();
        return host;
    }

    @Test
    public void showInterstitialAdLoadsShowsAndFinishes() {
        ExampleHost host = started();
        host.call("showInterstitialAd", args("slotId", "9002"));
        Activity screen = host.started.get(0);
        assertTrue(screen instanceof ScreenActivity);
        assertEquals("interstitialAd onAdLoaded\ninterstitialAd onShow\ninterstitialAd onAdClosed\n", events(host));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void initAdSendsSdkLoadSuccess() {
        ExampleHost host = new ExampleHost().attach();
        assertEquals(true, host.call("initAd", args("appId", "5001")));
        assertEquals("sdkManager onSDKLoadSuccess\n", events(host));
    }

    @Test
    public void preLoadLoadsEachEntryWithPreloadType() {
        ExampleHost host = started();
        ShadowLog.clear();
        Object ads = Arrays.asList(args("type", "rewardVideoAd", "slotId", "9001"),
                args("type", "interstitialAd", "slotId", "9002"), args("type", "bannerAd", "slotId", ""));
        assertEquals(true, host.call("preLoad", args("ads", ads)));
        assertEquals("rewardVideoAd onAdLoaded\ninterstitialAd onAdLoaded\nbannerAd onAdError\n", events(host));
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("TTAdNative");
        assertEquals(3, loads.size());
        for (ShadowLog.LogItem load : loads) {
            assertTrue(load.msg, load.msg.endsWith("loadType:PRELOAD"));
        }
    }

    @Test
    public void loadSplashAdPreloadsASplash() {
        ExampleHost host = started();
        assertEquals(true, host.call("loadSplashAd", args("slotId", "8001")));
        assertEquals("splashAd onAdLoaded\n", events(host));
    }

    @Test
    public void callsWorkAgainAfterConfigChangeReattach() {
        ExampleHost host = new ExampleHost().attach();
        host.plugin.onDetachedFromActivityForConfigChanges();
        assertEquals(null, host.call("getPlatformVersion", null));
        host.plugin.onReattachedToActivityForConfigChanges(host.activityBinding());
        assertEquals("Android " + Build.VERSION.RELEASE, host.call("getPlatformVersion", null));
    }
}
