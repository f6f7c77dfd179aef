/*
 * Stand-in for the ads platform that hosts this adapter, which no registry here serves: the
 * interface the platform loads an ad network's SDK through.
 */
package platform;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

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

public interface AdsSdk {
    void init(Context applicationContext, String appId, String appKey);

    boolean isInitialized();

    void setDebugMode(boolean debugMode);

    FrameLayout createNativeAdView(Context context);

    FlameRewardAd createRewardAd(Activity activity, String placementId, FlameRewardListener listener);

    FlameSplashAd createSplashAd(Activity activity, String placementId, FlameSplashListener listener);

    FlameInterstitialAd createInterstitialAd(Activity activity, String placementId, FlameInterstitialListener listener);

    FlameBannerAd createBannerAd(Activity activity, String placementId, FlameBannerListener listener);

    FlameNativeAd createNativeAd(Activity activity, String placementId, FlameNativeListener listener);
}
