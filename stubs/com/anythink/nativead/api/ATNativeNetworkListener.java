/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): what a native ad request reports. */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
