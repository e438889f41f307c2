// Stand-in for the Flutter engine's method call: the method's name that Dart calls.
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
