/* Stand-in for the ads platform (see platform.AdsSdk): a splash ad as the platform drives it. */
package com.flame.sdk.ads.api;

import android.app.Activity;
import android.view.ViewGroup;

public interface FlameSplashAd {
    void load();

    boolean isReady();

    boolean isLoading();

    void show(Activity activity, ViewGroup container);

    void show(ViewGroup container);

    void destroy();
}
