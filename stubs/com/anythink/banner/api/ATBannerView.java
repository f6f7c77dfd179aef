/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): a banner ad that is its own view. */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the placement id, unlike the AnyThink SDK, where the banner loads ads for
     * the placement it is given.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra.clear();
        this.localExtra.putAll(localExtra);
    }

    /** Fills the banner with one child of the size in key_width and key_height, then shows it. */
    public void loadAd() {
        status.load(getContext(), error -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            ATAdInfo info = new ATAdInfo(localExtra);
            View ad = new View(getContext());
            ad.setBackgroundColor(Color.rgb(30, 144, 255));
            ad.setOnClickListener(v -> listener.onBannerClicked(info));
            removeAllViews();
            addView(ad, new LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
