package com.zallenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zallenia.example.ExampleHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
