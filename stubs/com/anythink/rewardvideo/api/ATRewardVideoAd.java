/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): a reward video ad of one placement. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {
    private final Context context;
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATRewardVideoListener listener;

    /**
     * The placement id is ignored in this stub, whereas the AnyThink SDK loads ads for the given
     * placement.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra.clear();
        this.localExtra.putAll(localExtra);
    }

    public void load() {
        status.load(context, error -> {
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public boolean isAdReady() {
        return status.isReady();
    }

    /** Plays the ad through: play start, reward, play end, closed. */
    public void show(Activity activity) {
        // This stub ignores the activity and fires all four callbacks at once without checking
        // readiness, unlike the AnyThink SDK, which plays a full-screen video and reports as it
        // plays.
        status.consume();
        ATAdInfo info = new ATAdInfo(localExtra);
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
