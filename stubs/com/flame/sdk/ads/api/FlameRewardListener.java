/* Stand-in for the ads platform (see platform.AdsSdk): what a reward ad tells the game. */
package com.flame.sdk.ads.api;

public interface FlameRewardListener {
    void onAdLoaded();

    void onAdLoadFailed(String code, String message);

    void onAdShow();

    void onAdShowFinished(RewardInfo rewardInfo);

    void onAdShowFailed(String code, String message);

    void onAdClosed();

    void onAdReward(RewardInfo rewardInfo);

    void onAdClicked();
}
