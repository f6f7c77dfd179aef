/*
 * Adapts an AnyThink ATInterstitial to FlameInterstitialAd, resolving the placement through
 * SdkConfig and turning interstitial callbacks into Flame listener events. The constructor creates
 * the wrapped ad and attaches this adapter as its listener, or reports a failure and leaves the ad
 * null; each operation guards on that null. A typical cycle is load, wait for onAdLoaded, then
 * show with an Activity. destroy detaches the listener and drops the ad, after which each call
 * does nothing or reports not ready.
 */
package flame.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.flame.sdk.ads.api.FlameInterstitialAd;
import com.flame.sdk.ads.api.FlameInterstitialListener;
import com.flame.sdk.core.FlameLogger;

import config.SdkConfig;

public class InterstitialAdAdapter implements FlameInterstitialAd, ATInterstitialListener {

    public ATInterstitial interstitialAd;
    public FlameInterstitialListener listener;

    public InterstitialAdAdapter(Activity activity, String placementId, FlameInterstitialListener listener) {
        // Same placement check as the other adapters: a missing mapping reports a load failure
        // with code 14002 and leaves both fields null.
        String adPlacementId = SdkConfig.getInstance().getPlacementId(placementId);
        if (TextUtils.isEmpty(adPlacementId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }

        this.listener = listener;
        this.interstitialAd = new ATInterstitial(activity, adPlacementId);
        this.interstitialAd.setAdListener(this);
    }

    @Override
    public boolean isLoading() {
        return interstitialAd != null && interstitialAd.checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isAdReady();
    }

    @Override
    public void load() {
        if (this.interstitialAd != null) {
            this.interstitialAd.load();
        }
    }

    @Override
    public void show(Activity activity) {
        // Shows only when the ad is ready. Otherwise the call is ignored and the listener gets no
        // event.
        if (this.interstitialAd != null && isReady()) {
            this.interstitialAd.show(activity);
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void destroy() {
        if (this.interstitialAd != null) {
            // Detaching the listener first keeps any late AnyThink callback from reaching this
            // adapter after the ad is dropped.
            this.interstitialAd.setAdListener(null);
            this.interstitialAd = null;
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }


    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        if (this.listener != null) {
            this.listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // Playback errors are reported through onAdLoadFailed, the same call used for real load
        // failures, so the listener cannot tell the two apart by method.
        if (this.listener != null) {
            this.listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    /**
     * Video start and end events are only logged.
     */
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        FlameLogger.i("Interstitial ad video started.");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        FlameLogger.i("Interstitial ad video ended.");
    }
}
