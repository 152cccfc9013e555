/*
 * Stand-in for the Flutter engine embedding (no registry here serves it): only the types and
 * members that the plug-in and the example host use.
 */
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each registered factory under its view type, so the host can create views as the engine
 * embeds them.
 */
public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        // Duplicate replaces the old factory; Flutter keeps it.
        return factories.put(viewTypeId, factory) == null;
    }

    public PlatformViewFactory getViewFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
