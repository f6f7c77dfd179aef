/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): an interstitial ad of one placement. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Collections;

public class ATInterstitial {
    private final Context context;
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private ATInterstitialListener listener;

    /**
     * This stub ignores placementId, unlike the AnyThink SDK, where the interstitial loads ads for
     * that placement.
     */
    public ATInterstitial(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        status.load(context, error -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public boolean isAdReady() {
        return status.isReady();
    }

    /** Shows the ad through: show, video start, video end, close. */
    public void show(Activity activity) {
        status.consume();
        ATAdInfo info = new ATAdInfo(Collections.emptyMap());
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
            listener.onInterstitialAdVideoEnd(info);
            listener.onInterstitialAdClose(info);
        }
    }
}
