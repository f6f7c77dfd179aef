/* Stand-in for the AnyThink ad SDK (see core.api.ATSDK): what a shown native ad reports. */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onAdVideoStart(ATNativeAdView atNativeAdView);

    void onAdVideoEnd(ATNativeAdView atNativeAdView);

    void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress);
}
