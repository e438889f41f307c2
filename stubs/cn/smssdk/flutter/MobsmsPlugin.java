// Stand-in for the Mob SMS SDK's Flutter plugin: the object registered on the engine, released by recycle().
package cn.smssdk.flutter;

public class MobsmsPlugin {
    private static MobsmsPlugin registered;

    public MobsmsPlugin() {
        registered = this;
    }

    public static void recycle() {
        registered = null;
    }

    /** The plugin that is registered and not yet released, or null. */
    public static MobsmsPlugin getRegistered() {
        return registered;
    }
}
