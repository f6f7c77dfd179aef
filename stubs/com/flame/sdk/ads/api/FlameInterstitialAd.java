/* Stand-in for the ads platform (see platform.AdsSdk): an interstitial ad as the platform drives it. */
package com.flame.sdk.ads.api;

import android.app.Activity;

public interface FlameInterstitialAd {
    boolean isLoading();

    boolean isReady();

    void load();

    void show(Activity activity);

    void show();

    void destroy();
}
