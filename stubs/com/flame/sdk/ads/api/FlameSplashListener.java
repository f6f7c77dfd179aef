/* Stand-in for the ads platform (see platform.AdsSdk): what a splash ad tells the game. */
package com.flame.sdk.ads.api;

public interface FlameSplashListener {
    void onAdLoaded(boolean isTimeout);

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdLoadTimeout();
}
