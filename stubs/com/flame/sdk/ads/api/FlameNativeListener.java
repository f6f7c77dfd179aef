/* Stand-in for the ads platform (see platform.AdsSdk): what a native ad tells the game. */
package com.flame.sdk.ads.api;

public interface FlameNativeListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdShowFailed(String code, String message);

    void onAdClicked();
}
