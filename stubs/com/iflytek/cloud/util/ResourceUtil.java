// Stand-in for the iFlytek speech SDK's resource paths: names a resource by where it lies and its path there.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE { assets }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return type + "|" + path;
    }
}
