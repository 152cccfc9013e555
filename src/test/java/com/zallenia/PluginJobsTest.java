/*
 * Drives the plug-in through ExampleHost, which plays the engine's side: method calls go in on
 * "alretro_flutter", ad events come back on "flutter_plugin_ad_event", and any activity a call
 * starts is built by Robolectric from its intent and kept in host.started in start order. Most
 * tests begin from started(), so the SDK is already initialised and the event list empty, then
 * compare collected events as "from eventType" lines. Load requests are counted from log lines
 * under one tag, cleared first where a test counts them.
 */
package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.zallenia.api.SdMoreManager;
import com.zallenia.example.ExampleHost;

import io.flutter.plugin.common.EventChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug-in's jobs, run as a Flutter app runs them: through the example host that plays the
 * engine's part, with activities built by Robolectric from the intents the calls started.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

    /**
     * Takes alternating keys and values; args("type", "splashAd", "slotId", "8001") gives a
     * two-entry map and args() an empty one. An odd count throws on the missing value, and a
     * non-String key fails the cast.
     */
    private static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The events received so far, one "from eventType" a line, and clears them.
     */
    private static String events(ExampleHost host) {
        // Two events from a reward screen read "rewardVideoAd onAdLoaded\nrewardVideoAd onShow\n".
        // Clearing afterwards means each check sees only what arrived since the previous one.
        StringBuilder text = new StringBuilder();
        for (Map<String, String> event : host.events) {
            text.append(event.get("from")).append(' ').append(event.get("eventType")).append('\n');
        }
        host.events.clear();
        return text.toString();
    }

    private static ExampleHost started() {
        ExampleHost host = new ExampleHost().attach();
        assertEquals(true, host.call("initAd", args("appId", "5001")));
        // The init event is dropped so a test's first events check sees only its own events.
        host.events.clear();
        return host;
    }

    private static List<ShadowLog.LogItem> loads() {
        // Tests count log lines under this tag as load requests, and clear the log first so
        // earlier loads are not counted.
        return ShadowLog.getLogsForTag("TTAdNative");
    }

    @Test
    public void attachRegistersChannelsAndViewAndReattachRestoresCalls() {
        ExampleHost host = new ExampleHost().attach();
        assertNotNull(host.views.getViewFactory("flutter_plugin_ad_banner"));
        // While detached for a configuration change, calls are answered with an error rather than
        // a version; reattaching with a new binding brings the answer back.
        host.plugin.onDetachedFromActivityForConfigChanges();
        assertTrue(((String) host.call("getPlatformVersion", null)).startsWith("error "));
        host.plugin.onReattachedToActivityForConfigChanges(host.activityBinding());
        assertEquals("Android " + Build.VERSION.RELEASE, host.call("getPlatformVersion", null));
        host.plugin.onDetachedFromEngine(null);
        assertNull(host.messenger.getMessageHandler("alretro_flutter"));
        assertNull(host.messenger.getMessageHandler("flutter_plugin_ad_event"));
    }

    @Test
    public void versionsAndUnknownMethods() {
        ExampleHost host = new ExampleHost().attach();
        assertEquals("Android " + Build.VERSION.RELEASE, host.call("getPlatformVersion", null));
        assertEquals("1.0", host.call("getAlreTroVersion", null));
        // An unknown method name is answered through notImplemented.
        assertEquals(ExampleHost.NOT_IMPLEMENTED, host.call("nope", null));
    }

    @Test
    public void initAdStartsTheSdkAndRequestsPermissions() {
        ExampleHost host = new ExampleHost().attach();
        assertEquals(true, host.call("initAd", args("appId", "5001")));
        assertEquals("sdkManager onSDKLoadSuccess\n", events(host));
        assertTrue(SdMoreManager.checkAlreTroInit());
        // initAd also asks for runtime permissions under SdMoreManager.PERMISSION_RESULT, fine
        // location among them.
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
        assertEquals(SdMoreManager.PERMISSION_RESULT, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
    }

    @Test
    public void initAdErrors() {
        ExampleHost host = started();
        // A missing or empty appId is refused before the SDK is touched: it stays started.
        assertTrue(((String) host.call("initAd", args("appId", ""))).startsWith("error -200 "));
        // Null arguments are refused the same way as an empty appId.
        assertTrue(((String) host.call("initAd", null)).startsWith("error -200 "));
        assertTrue(SdMoreManager.checkAlreTroInit());
        assertEquals("", events(host));
        // A failing start answers the SDK's code as a string.
        assertEquals("error 4000 invalid appId: abc", host.call("initAd", args("appId", "abc")));
        assertEquals("sdkManager onSDKLoadError\n", events(host));
        // The failed start turns the SDK off, even though it was started before.
        assertFalse(SdMoreManager.checkAlreTroInit());
    }

    @Test
    public void eventsReachTheListenerOnlyWhileItListens() {
        ExampleHost host = new ExampleHost().attach();
        EventChannel.StreamHandler stream = host.messenger.getMessageHandler("flutter_plugin_ad_event");
        // After onCancel the init still answers but no event reaches the list; listening again
        // with a new sink restores delivery.
        stream.onCancel(null);
        host.call("initAd", args("appId", "5001"));
        assertEquals("", events(host));
        stream.onListen(null, event -> host.events.add((Map<String, String>) event));
        host.call("initAd", args("appId", "5001"));
        assertEquals("sdkManager onSDKLoadSuccess\n", events(host));
    }

    @Test
    public void preLoadLoadsEachEntryWithPreloadType() {
        ExampleHost host = started();
        ShadowLog.clear();
        // Entries are HashMaps in an ArrayList, as the codec hands them over. The banner entry has
        // an empty slot id and reports onAdError, yet all three entries make a load request.
        Object ads = new ArrayList<>(Arrays.asList(args("type", "rewardVideoAd", "slotId", "9001"),
                args("type", "interstitialAd", "slotId", "9002"), args("type", "bannerAd", "slotId", "")));
        assertEquals(true, host.call("preLoad", args("ads", ads)));
        assertEquals("rewardVideoAd onAdLoaded\ninterstitialAd onAdLoaded\nbannerAd onAdError\n", events(host));
        assertEquals(3, loads().size());
        for (ShadowLog.LogItem load : loads()) {
            // Each request is made with the preload load type, which the log line ends with.
            assertTrue(load.msg, load.msg.endsWith("loadType:PRELOAD"));
        }
    }

    @Test
    public void preLoadLoadsOnlyMapEntriesOfKnownTypes() {
        ExampleHost host = started();
        ShadowLog.clear();
        // Null arguments and an ads value that is not a list still answer true and load nothing.
        assertEquals(true, host.call("preLoad", null));
        assertEquals(true, host.call("preLoad", args("ads", "splashAd")));
        // Only the last entry loads: the bare string is not a map and "nope" is not a known type.
        assertEquals(true, host.call("preLoad", args("ads", new ArrayList<>(Arrays.asList("splashAd",
                args("type", "nope", "slotId", "9001"), args("type", "splashAd", "slotId", "8001"))))));
        assertEquals("splashAd onAdLoaded\n", events(host));
        assertEquals(1, loads().size());
    }

    @Test
    public void loadSplashAdPreloadsASplash() {
        ExampleHost host = started();
        assertEquals(true, host.call("loadSplashAd", args("slotId", "8001")));
        assertEquals("splashAd onAdLoaded\n", events(host));
    }

    @Test
    public void showSplashAdFallsBackToRitIdShowsAndFinishes() {
        ExampleHost host = started();
        // "not-a-slot" is not a usable slot, so the load succeeds through the fallback id "8002";
        // the splash then shows and closes within the call.
        assertEquals(true, host.call("showSplashAd", args("slotId", "not-a-slot", "ritId", "8002")));
        Activity splash = host.started.get(0);
        assertEquals("splashAd onAdLoaded\nsplashAd onShow\nsplashAd onAdClosed\n", events(host));
        assertTrue(splash.isFinishing());
        // Built again from the same intent, the splash view forwards a click before it closes.
        Activity again = Robolectric.buildActivity(SplashActivity.class, splash.getIntent()).create().get();
        ViewGroup container = again.findViewById(com.zallenia.alretro_flutter.R.id.splash_container);
        // The container's first child is the view the splash ad drew into it.
        container.getChildAt(0).performClick();
        assertEquals("splashAd onAdLoaded\nsplashAd onShow\nsplashAd onAdClicked\n", events(host));
    }

    @Test
    public void showRewardVideoAdPlaysRewardsAndFinishes() {
        ExampleHost host = started();
        assertEquals(true, host.call("showRewardVideoAd", args("slotId", "9001")));
        Activity reward = host.started.get(0);
        assertTrue(reward instanceof RewardActivity);
        // Playback runs to the end inside the call: loaded, shown, played to the end, rewarded,
        // closed.
        assertEquals("rewardVideoAd onAdLoaded\nrewardVideoAd onShow\nrewardVideoAd onVideoPlayEnd\n"
                + "rewardVideoAd onReward\nrewardVideoAd onAdClosed\n", events(host));
        assertTrue(reward.isFinishing());
    }

    @Test
    public void showInterstitialAdLoadsShowsAndFinishes() {
        ExampleHost host = started();
        assertEquals(true, host.call("showInterstitialAd", args("slotId", "9002")));
        Activity screen = host.started.get(0);
        assertTrue(screen instanceof ScreenActivity);
        assertEquals("interstitialAd onAdLoaded\ninterstitialAd onShow\ninterstitialAd onAdClosed\n", events(host));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screensWithoutASlotFinishAtOnce() {
        ExampleHost host = started();
        ShadowLog.clear();
        // None of these has a usable id: an empty map, an empty slot id, and a splash call with
        // only the fallback id.
        host.call("showInterstitialAd", args());
        host.call("showRewardVideoAd", args("slotId", ""));
        host.call("showSplashAd", args("ritId", "8002"));
        // Each call still starts its screen, and each finishes with no event and no load request.
        assertEquals(3, host.started.size());
        for (Activity screen : host.started) {
            assertTrue(screen.isFinishing());
        }
        assertEquals("", events(host));
        assertEquals(0, loads().size());
    }

    @Test
    public void screensSendLoadErrorsAndFinish() {
        ExampleHost host = started();
        host.call("showInterstitialAd", args("slotId", "bad"));
        host.call("showRewardVideoAd", args("slotId", "bad"));
        host.call("showSplashAd", args("slotId", "bad"));
        // Each screen reports onAdError for the "bad" slot, in call order, and then finishes.
        assertEquals("interstitialAd onAdError\nrewardVideoAd onAdError\nsplashAd onAdError\n", events(host));
        for (Activity screen : host.started) {
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void bannerViewLoadsShowsAndForwardsClicks() {
        ExampleHost host = started();
        // view creates the banner through the registered factory and adds it to the activity's
        // content, so it has a width before the checks.
        ViewGroup banner = (ViewGroup) host.view("flutter_plugin_ad_banner", args("slotId", "9004"));
        assertEquals(1, banner.getChildCount());
        // The ad is asked for at the size the view is laid out with.
        assertTrue(banner.getWidth() > 0);
        // The ad view inside takes the banner's width.
        assertEquals(banner.getWidth(), banner.getChildAt(0).getLayoutParams().width);
        banner.getChildAt(0).performClick();
        assertEquals("bannerAd onAdLoaded\nbannerAd onShow\nbannerAd onAdClicked\n", events(host));
    }

    @Test
    public void bannerViewWithoutSlotIdSendsErrorAndLoadsNothing() {
        ExampleHost host = started();
        ShadowLog.clear();
        ViewGroup banner = (ViewGroup) host.view("flutter_plugin_ad_banner", args());
        // Without slotId the banner stays empty, sends onAdError and asks for no ad.
        assertEquals(0, banner.getChildCount());
        assertEquals("bannerAd onAdError\n", events(host));
        assertEquals(0, loads().size());
    }
}
