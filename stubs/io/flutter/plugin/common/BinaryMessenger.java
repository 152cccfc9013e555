/*
 * Stand-in for the Flutter engine embedding (no registry here serves it): only the types and
 * members that the plug-in and the example host use.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, under each channel name, the handler that a MethodChannel or EventChannel sets, so the
 * host can deliver calls and listen as the engine does.
 */
public class BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    /**
     * Unlike Flutter's interface, handlers are kept as given, with no bytes.
     */
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getMessageHandler(String channel) {
        return (T) handlers.get(channel);
    }
}
