// Stand-in for the registrant that the Flutter tool writes: registers the app's plugins with the engine.
package io.flutter.plugins;

import cn.smssdk.flutter.MobsmsPlugin;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new MobsmsPlugin());
    }
}
