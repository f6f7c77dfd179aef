/*
 * Stand-in for the AnyThink ad SDK (see ATSDK): the load state that checkAdStatus() returns, and
 * the load that every ad format runs through it.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATAdStatusInfo {
    /** Hears the end of a load: error is null when the ad filled. */
    public interface LoadResult {
        void onResult(AdError error);
    }

    private boolean loading;
    private boolean ready;

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    /** Marks the ad loading and posts the result to the main thread. */
    public void load(Context context, LoadResult result) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = ATSDK.checkStarted(context);
            loading = false;
            ready = error == null;
            result.onResult(error);
        });
    }

    /** A shown ad is used up: it is no longer ready. */
    public void consume() {
        ready = false;
    }
}
