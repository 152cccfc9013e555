/*
 * Creates platform views for Flutter, decoding creation arguments with the standard message codec
 * into a map. Only the type name "flutter_plugin_ad_banner" yields a view, a BannerView built from
 * that map; any other type name gives null.
 */
package com.zallenia.view;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class AdNativeViewFactory extends PlatformViewFactory {
    private String viewName;

    public AdNativeViewFactory(String viewType) {
        super(StandardMessageCodec.INSTANCE);
        viewName = viewType;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        if (viewName.equals("flutter_plugin_ad_banner")) {
            return new BannerView(context, creationParams);
        } else {
            return null;
        }
    }


}
