/* Stand-in for the ads platform (see platform.AdsSdk): what a banner ad tells the game. */
package com.flame.sdk.ads.api;

public interface FlameBannerListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
