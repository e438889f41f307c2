// Stand-in for the Flutter engine: its Dart executor and the plugins registered on it.
package io.flutter.embedding.engine;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<Object> plugins = new ArrayList<>();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public List<Object> getPlugins() {
        return plugins;
    }
}
