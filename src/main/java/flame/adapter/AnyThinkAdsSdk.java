/*
 * Bridges the platform AdsSdk interface onto the AnyThink SDK. init starts ATSDK and records that
 * it ran, and each create method builds a new adapter that wraps one AnyThink ad object and
 * forwards its callbacks to the given Flame listener. The initialized flag is the only state held
 * here. It becomes true only after ATSDK.init and ATSDK.start both return, so isInitialized
 * reports false until init has run. The factory methods do not read the flag, so calling init
 * first is left to the caller.
 */
package flame.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.flame.sdk.ads.api.FlameBannerAd;
import com.flame.sdk.ads.api.FlameBannerListener;
import com.flame.sdk.ads.api.FlameInterstitialAd;
import com.flame.sdk.ads.api.FlameInterstitialListener;
import com.flame.sdk.ads.api.FlameNativeAd;
import com.flame.sdk.ads.api.FlameNativeListener;
import com.flame.sdk.ads.api.FlameRewardAd;
import com.flame.sdk.ads.api.FlameRewardListener;
import com.flame.sdk.ads.api.FlameSplashAd;
import com.flame.sdk.ads.api.FlameSplashListener;

import platform.AdsSdk;

public class AnyThinkAdsSdk implements AdsSdk {
    /**
     * Set true only by init, after both ATSDK calls return; nothing in this class resets it to
     * false.
     */
    public boolean initialized = false;

    @Override
    public void init(Context applicationContext, String appId, String appKey) {
        // init hands the SDK the app credentials before start begins its work. The flag is set
        // after both calls, so an exception thrown by either leaves it false.
        ATSDK.init(applicationContext, appId, appKey);
        ATSDK.start();
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        ATSDK.setNetworkLogDebug(debugMode);
    }

    @Override
    public FrameLayout createNativeAdView(Context context) {
        // Returns an ATNativeAdView subclass, which is the view type that NativeAdAdapter.show
        // casts its parent to.
        return new NativeAdView(context);
    }

    @Override
    public FlameRewardAd createRewardAd(Activity activity, String placementId, FlameRewardListener listener) {
        // Each call makes a new adapter. An unmapped placement is reported through the listener
        // from the adapter's constructor, not here.
        return new RewardAdAdapter(activity, placementId, listener);
    }

    @Override
    public FlameSplashAd createSplashAd(Activity activity, String placementId, FlameSplashListener listener) {
        return new SplashAdAdapter(activity, placementId, listener);
    }

    @Override
    public FlameInterstitialAd createInterstitialAd(Activity activity, String placementId, FlameInterstitialListener listener) {
        return new InterstitialAdAdapter(activity, placementId, listener);
    }

    @Override
    public FlameBannerAd createBannerAd(Activity activity, String placementId, FlameBannerListener listener) {
        return new BannerAdAdapter(activity, placementId, listener);
    }

    @Override
    public FlameNativeAd createNativeAd(Activity activity, String placementId, FlameNativeListener listener) {
        return new NativeAdAdapter(activity, placementId, listener);
    }
}
