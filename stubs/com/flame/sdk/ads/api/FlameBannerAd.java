/* Stand-in for the ads platform (see platform.AdsSdk): a banner ad as the platform drives it. */
package com.flame.sdk.ads.api;

import android.widget.FrameLayout;

public interface FlameBannerAd {
    void load(int width, int height);

    FrameLayout getAdView();

    boolean isLoading();

    void remove();

    void destroy();
}
