/*
 * Stand-in for the Flutter engine embedding (no registry here serves it): only the types and
 * members that the plug-in and the example host use.
 */
package io.flutter.plugin.common;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    /**
     * Lacks Flutter's error and endOfStream methods.
     */
    public interface EventSink {
        void success(Object event);
    }
}
