/* Stand-in for the ads platform (see platform.AdsSdk): a reward ad as the platform drives it. */
package com.flame.sdk.ads.api;

public interface FlameRewardAd {
    void load();

    void load(String userId, String userCustomData);

    boolean isLoading();

    boolean isReady();

    void show();

    void destroy();
}
