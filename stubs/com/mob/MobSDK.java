// Stand-in for the Mob SDK, a sign-in service: init keeps the app key it is given.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static String appkey;

    public static void init(Context context, String appkey, String appSecret) {
        MobSDK.appkey = appkey;
    }

    public static String getAppkey() {
        return appkey;
    }
}
