package com.torvavio.technology;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the host and the Dart side: starts MainActivity and calls methods on its channels. */
class DartSide {
    /**
     * setup() runs create through resume, so configureFlutterEngine has set the channel handlers
     * before any call.
     */
    final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();

    /** What the call gets back, growing as answers come; null when the channel has no handler. */
    List<Object> call(String channel, String method) {
        List<Object> answers = new ArrayList<>();
        boolean handled = activity.get().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send(channel, new MethodCall(method), answers::add);
        return handled ? answers : null;
    }
}
