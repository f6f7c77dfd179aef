/* Stand-in for the ads platform's logger (see platform.AdsSdk): writes to android.util.Log. */
package com.flame.sdk.core;

import android.util.Log;

public class FlameLogger {
    private static final String TAG = "FlameSdk";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
