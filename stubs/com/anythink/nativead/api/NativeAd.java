/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): one loaded native ad, always express. */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.HashMap;
import java.util.Map;

public class NativeAd {
    private final Map<String, Object> localExtra;
    private ATNativeEventListener listener;
    private View adView;

    public NativeAd(Map<String, Object> localExtra) {
        this.localExtra = new HashMap<>(localExtra);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    /** Adds the ad's view, sized from key_width and key_height, to the container and reports the impression. */
    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        ATAdInfo info = new ATAdInfo(localExtra);
        adView = new View(container.getContext());
        adView.setBackgroundColor(Color.rgb(46, 139, 87));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(container, info);
            }
        });
        container.addView(adView, new FrameLayout.LayoutParams(
                (Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        if (listener != null) {
            listener.onAdImpressed(container, info);
        }
    }

    /** Removes the ad's view and stops its events. */
    public void destory() {
        if (adView != null && adView.getParent() instanceof FrameLayout) {
            ((FrameLayout) adView.getParent()).removeView(adView);
        }
        adView = null;
        listener = null;
    }
}
