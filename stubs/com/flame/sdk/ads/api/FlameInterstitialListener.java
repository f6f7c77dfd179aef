/* Stand-in for the ads platform (see platform.AdsSdk): what an interstitial ad tells the game. */
package com.flame.sdk.ads.api;

public interface FlameInterstitialListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
