/*
 * Stand-in for the AnyThink ad SDK, which no registry here serves: a plain local ad service with
 * the members the adapters call. Its ads fill only after init and start for their app.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    static final String TAG = "ATSDK";

    // State is kept with the Application that init was given, so a new app starts uninitialized.
    private static Context app;
    private static boolean started;

    public static void init(Context context, String appId, String appKey) {
        app = context.getApplicationContext();
        started = false;
        Log.i(TAG, "init appId=" + appId);
    }

    public static void start() {
        if (app == null) {
            throw new IllegalStateException("ATSDK.init must be called before start");
        }
        started = true;
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "network log debug: " + debug);
    }

    /** The error a load gets when the SDK was not started for the ad's app; null when it was. */
    static AdError checkStarted(Context context) {
        if (started && app == context.getApplicationContext()) {
            return null;
        }
        return new AdError("2002", "ATSDK is not initialized and started for this app");
    }
}
