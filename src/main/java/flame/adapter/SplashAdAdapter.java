/*
 * Wraps an AnyThink ATSplashAd behind FlameSplashAd, resolving the placement through SdkConfig.
 * This adapter is passed to the ad as its listener at construction, so load, show, click, dismiss
 * and timeout events reach the Flame listener. The splash is loaded with load, checked with
 * isReady, then shown into the caller's container with show(Activity, ViewGroup). destroy only
 * clears the field, after which each method returns early or reports false.
 */
package flame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.flame.sdk.ads.api.FlameSplashAd;
import com.flame.sdk.ads.api.FlameSplashListener;

import config.SdkConfig;

public class SplashAdAdapter implements FlameSplashAd, ATSplashAdListener {
    public ATSplashAd splashAd;
    public FlameSplashListener listener;

    public SplashAdAdapter(Activity activity, String placementId, FlameSplashListener listener) {
        String adPlacementId = SdkConfig.getInstance().getPlacementId(placementId);
        if (TextUtils.isEmpty(adPlacementId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }
        this.listener = listener;
        // The listener goes into the constructor, so callbacks are wired from the moment the ad
        // exists.
        this.splashAd = new ATSplashAd(activity, adPlacementId, this);
    }

    @Override
    public void load() {
        if (this.splashAd != null) {
            this.splashAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return this.splashAd != null && this.splashAd.isAdReady();
    }

    @Override
    public boolean isLoading() {
        return this.splashAd != null && this.splashAd.checkAdStatus().isLoading();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // There is no readiness check here, so the caller should wait for onAdLoaded or isReady
        // before calling.
        if (this.splashAd != null) {
            this.splashAd.show(activity, container);
        }
    }

    @Override
    public void show(ViewGroup container) {

    }

    @Override
    public void destroy() {
        if (this.splashAd != null) {
            this.splashAd = null;
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // The isTimeout flag is forwarded to the listener unchanged.
        if (this.listener != null) {
            this.listener.onAdLoaded(isTimeout);
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        if (this.listener != null) {
            this.listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        // Dismissal is reported as a single onAdClosed; the extra info is not passed on.
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // A timeout has its own listener call, separate from onAdLoadFailed.
        if (this.listener != null) {
            this.listener.onAdLoadTimeout();
        }
    }
}
