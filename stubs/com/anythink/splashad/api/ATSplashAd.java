/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): a splash ad of one placement. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Collections;

public class ATSplashAd {
    private final Context context;
    private final ATSplashAdListener listener;
    private final ATAdStatusInfo status = new ATAdStatusInfo();

    /**
     * The placement id is ignored in this stub, whereas the AnyThink SDK loads ads for the given
     * placement.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        status.load(context, error -> {
            if (error == null) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public boolean isAdReady() {
        return status.isReady();
    }

    /** Puts the splash into the container; it is dismissed on the main thread after the show. */
    public void show(Activity activity, ViewGroup container) {
        // This stub ignores the activity, shows a plain colored view and dismisses it on the next
        // main-thread pass, unlike the AnyThink SDK, which shows the network's ad until it ends or
        // is skipped.
        status.consume();
        ATAdInfo info = new ATAdInfo(Collections.emptyMap());
        View splash = new View(activity);
        splash.setBackgroundColor(Color.rgb(255, 140, 0));
        splash.setOnClickListener(v -> listener.onAdClick(info));
        container.addView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).post(() -> {
            container.removeView(splash);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
