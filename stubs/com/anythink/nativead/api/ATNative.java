/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): the loader of native ads of one placement. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final ATNativeNetworkListener listener;
    private final ATAdStatusInfo status = new ATAdStatusInfo();
    private final Map<String, Object> localExtra = new HashMap<>();
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra.clear();
        this.localExtra.putAll(localExtra);
    }

    public void makeAdRequest() {
        status.load(context, error -> {
            if (error == null) {
                loaded = new NativeAd(localExtra);
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return status;
    }

    /** Hands over the loaded ad, or null when none is loaded. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        status.consume();
        return ad;
    }
}
