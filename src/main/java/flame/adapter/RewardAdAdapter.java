/*
 * Drives an AnyThink rewarded video through FlameRewardAd, resolving the placement through
 * SdkConfig and mapping playback and reward callbacks onto the Flame listener. The Activity given
 * at construction is kept and reused by show. An optional user id and custom data passed to load
 * travel as local extras, and they come back in the RewardInfo built for the reward and play-end
 * callbacks. The calling order is load, wait for onAdLoaded, show, then handle onAdReward; destroy
 * detaches and drops the ad.
 */
package flame.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.flame.sdk.ads.api.FlameRewardAd;
import com.flame.sdk.ads.api.FlameRewardListener;
import com.flame.sdk.ads.api.RewardInfo;

import java.util.HashMap;
import java.util.Map;

import config.SdkConfig;

public class RewardAdAdapter implements FlameRewardAd, ATRewardVideoListener {
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Kept from construction because show takes no Activity argument.
     */
    public Activity activity;
    public FlameRewardListener listener;

    public RewardAdAdapter(Activity activity, String placementId, FlameRewardListener listener) {
        String adPlacementId = SdkConfig.getInstance().getPlacementId(placementId);
        if (TextUtils.isEmpty(adPlacementId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }
        this.activity = activity;
        this.listener = listener;
        this.rewardVideoAd = new ATRewardVideoAd(activity, adPlacementId);
        this.rewardVideoAd.setAdListener(this);
    }

    @Override
    public void load() {
        // Loads without user data; with both values null, no local extras are set.
        load(null, null);
    }

    @Override
    public void load(String userId, String userCustomData) {
        if (this.rewardVideoAd == null) {
            return;
        }
        // Extras are set when either value is given. For example, load("u1", null) stores user_id
        // u1 and a null user_custom_data, and toRewardInfo later maps that null back to null.
        if (userId != null || userCustomData != null) {
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put("user_id", userId);
            localExtra.put("user_custom_data", userCustomData);
            this.rewardVideoAd.setLocalExtra(localExtra);
        }
        this.rewardVideoAd.load();
    }

    @Override
    public boolean isLoading() {
        return this.rewardVideoAd != null && this.rewardVideoAd.checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        return this.rewardVideoAd != null && this.rewardVideoAd.isAdReady();
    }

    @Override
    public void show() {
        // Skipped without any listener event when the ad is not ready.
        if (this.rewardVideoAd != null && isReady()) {
            this.rewardVideoAd.show(this.activity);
        }
    }

    @Override
    public void destroy() {
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.setAdListener(null);
            this.rewardVideoAd = null;
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        if (listener != null) {
            listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        // Play start is what the listener receives as the ad being shown.
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        if (listener != null) {
            // Play end and the reward callback build RewardInfo in the same way, so both carry the
            // show id and the user fields from local extras.
            listener.onAdShowFinished(toRewardInfo(atAdInfo));
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdShowFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdReward(toRewardInfo(atAdInfo));
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Copies the show id as the transaction id and reads user_id and user_custom_data back from
     * the ad's local extras. Each value that is present is turned into a string with toString, and
     * absent ones stay null.
     */
    public final RewardInfo toRewardInfo(ATAdInfo atAdInfo) {
        RewardInfo rewardInfo = new RewardInfo();
        rewardInfo.setTransId(atAdInfo.getShowId());
        Map<String, Object> localExtra = atAdInfo.getLocalExtra();
        Object userId = localExtra.get("user_id");
        Object userData = localExtra.get("user_custom_data");
        rewardInfo.setUserId(userId != null ? userId.toString() : null);
        rewardInfo.setUserCustomData(userData != null ? userData.toString() : null);
        return rewardInfo;
    }
}
