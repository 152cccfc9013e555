/*
 * Stand-in for the Flutter engine embedding (no registry here serves it): only the types and
 * members that the plug-in and the example host use.
 */
package io.flutter.plugin.common;

/**
 * The engine's codec; here arguments already arrive decoded, maps as HashMap and lists as
 * ArrayList.
 */
public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
