/* Stand-in for the ads platform (see platform.AdsSdk): a native ad as the platform drives it. */
package com.flame.sdk.ads.api;

import android.widget.FrameLayout;

public interface FlameNativeAd {
    void load(int width, int height);

    boolean isLoading();

    boolean isReady();

    void show(FrameLayout parent);

    void remove();

    void destroy();
}
