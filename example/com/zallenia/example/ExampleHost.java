package com.zallenia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zallenia.alretro_flutter.AlretroFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Example host: plays the Flutter engine's part for the plug-in, with Robolectric as Android. It
 * attaches the plug-in to the engine and to a plain activity, listens on
 * "flutter_plugin_ad_event", and delivers each line of a calls file on "alretro_flutter":
 * {@code METHOD {json arguments}}, or {@code view VIEW_TYPE {json creation params}}.
 * Run: {@code mvn -B -q test -Dtest=ExampleHost -Dcalls=example/calls.txt}
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Returned by call() when the plug-in answers notImplemented, so that case can be told apart
     * from no answer at all.
     */
    public static final String NOT_IMPLEMENTED = "not implemented";
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final PlatformViewRegistry views = new PlatformViewRegistry();
    public final AlretroFlutterPlugin plugin = new AlretroFlutterPlugin();
    /**
     * Every event the plug-in sent while the host listened, in order. Tests read it and clear it.
     */
    public final List<Map<String, String>> events = new ArrayList<>();
    /**
     * Activities built from the intents the calls started, in start order, so index 0 is the first
     * one.
     */
    public final List<Activity> started = new ArrayList<>();
    public Activity activity;
    /**
     * Set only by run(), so tests that build a host print nothing.
     */
    private boolean print;

    /**
     * Attaches the plug-in as the engine does: to the engine, then to the activity; then listens.
     */
    @SuppressWarnings("unchecked")
    public ExampleHost attach() {
        // The activity must exist before the engine attach because the engine binding takes its
        // application context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), messenger, views));
        // Engine first, then activity, the same order the engine uses.
        plugin.onAttachedToActivity(activityBinding());
        EventChannel.StreamHandler handler = messenger.getMessageHandler("flutter_plugin_ad_event");
        // Each event is stored as a string map. The cast is unchecked, so an event of another
        // shape only fails when it is read.
        handler.onListen(null, event -> {
            events.add((Map<String, String>) event);
            if (print) {
                System.out.println("event " + event);
            }
        });
        return this;
    }

    /**
     * Returns whatever activity the field holds at call time. Result and permission listeners are
     * dropped, so the plug-in never gets activity or permission results here.
     */
    public ActivityPluginBinding activityBinding() {
        return new ActivityPluginBinding() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            }

            @Override
            public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
            }
        };
    }

    /**
     * Delivers a call on "alretro_flutter", lets the main looper run and starts what the call
     * started. Gives the answer: the success value, "error CODE MSG", NOT_IMPLEMENTED, or null
     * when the call was not answered.
     */
    public Object call(String method, Object arguments) {
        // A one-element array lets the anonymous Result write the answer. It stays null if no
        // Result method runs before this call returns.
        Object[] answer = {null};
        MethodChannel.MethodCallHandler handler = messenger.getMessageHandler("alretro_flutter");
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode + " " + errorMessage;
            }

            @Override
            public void notImplemented() {
                answer[0] = NOT_IMPLEMENTED;
            }
        });
        // The looper runs before the answer is read, so answers the plug-in posts to the main
        // thread still count.
        startActivities();
        return answer[0];
    }

    /**
     * Creates a platform view through the factory the plug-in registered and embeds it.
     */
    public View view(String viewType, Object creationParams) {
        // Every view gets id 0. It is added to the content view so it is laid out when the looper
        // next runs.
        View view = views.getViewFactory(viewType).create(activity, 0, creationParams).getView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        startActivities();
        return view;
    }

    /**
     * Lets the main looper run, then starts each activity that was started for a result, by the
     * intent's class and with that intent, as Android does.
     */
    private void startActivities() {
        // Idle first so that starts posted to the main thread are queued before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // An intent without a component is taken off the queue but no activity is built for
            // it.
            if (intent.getComponent() == null) {
                continue; // a system screen, such as the permission request
            }
            if (print) {
                System.out.println("started " + intent.getComponent().getClassName());
            }
            try {
                // The class must be on the test classpath. A missing class becomes
                // IllegalStateException, and a class that is not an Activity throws from
                // asSubclass.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start and resume, so the new activity's own loads happen
                // here.
                started.add(Robolectric.buildActivity(type, intent).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Idle again after each build so that activities started by this one are picked up in
            // the same loop.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        print = true;
        attach();
        List<Activity> finished = new ArrayList<>();
        // The default path is resolved against the working directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // Splits into at most two parts, the method word and the rest. A blank line gives an
            // empty first part and is skipped.
            String[] parts = line.trim().split("\\s+", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            if (parts[0].equals("view")) {
                String[] view = parts[1].split("\\s+", 2);
                view(view[0], view.length > 1 ? json(view[1]) : null);
                System.out.println("view " + view[0] + " added");
            } else {
                Object answer = call(parts[0], parts.length > 1 ? json(parts[1]) : null);
                System.out.println(parts[0] + " -> " + (answer == null ? "(no answer)" : answer));
            }
            // Each finished activity is printed once, after the line that finished it. The
            // finished list remembers which were already reported.
            for (Activity activity : started) {
                if (activity.isFinishing() && !finished.contains(activity)) {
                    finished.add(activity);
                    System.out.println("finished " + activity.getClass().getName());
                }
            }
        }
    }

    /**
     * JSON as the engine's codec gives it: objects as HashMap, arrays as ArrayList.
     */
    private static Object json(String text) throws Exception {
        // Text starting with '[' is parsed as an array. Anything else must be an object, so a bare
        // number or string throws JSONException.
        return java(text.trim().startsWith("[") ? new JSONArray(text) : new JSONObject(text));
    }

    private static Object java(Object value) throws Exception {
        if (value instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, java(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(java(((JSONArray) value).get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null. Other values pass through as org.json parsed them.
        return value == JSONObject.NULL ? null : value;
    }
}
