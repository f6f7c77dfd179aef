/*
 * Loads AnyThink native ads through an ATNative loader and renders them into a caller-supplied
 * ATNativeAdView, turning loader and ad events into Flame listener calls. Two objects are held:
 * nativeAdLoader, created once per valid placement and used for requests and status checks, and
 * nativeAd, the ad currently shown, which is replaced on each show. The calling order is load,
 * wait for onAdLoaded, then show with a NativeAdView from createNativeAdView. remove and destroy
 * release only the shown ad, so the loader can still make new requests.
 */
package flame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.flame.sdk.ads.api.FlameNativeAd;
import com.flame.sdk.ads.api.FlameNativeListener;
import com.flame.sdk.core.FlameLogger;

import java.util.HashMap;
import java.util.Map;

import config.SdkConfig;

public class NativeAdAdapter implements FlameNativeAd, ATNativeNetworkListener, ATNativeEventListener {
    /**
     * Loader used for requests and status checks; it is null when the placement id had no mapping.
     */
    public ATNative nativeAdLoader;
    /**
     * The ad currently rendered by show. It is destroyed before it is replaced or cleared.
     */
    public NativeAd nativeAd;
    public FlameNativeListener listener;


    public NativeAdAdapter(Activity activity, String placementId, FlameNativeListener listener) {
        String adPlacementId = SdkConfig.getInstance().getPlacementId(placementId);
        if (TextUtils.isEmpty(adPlacementId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }
        this.listener = listener;
        // The loader takes this adapter as its network listener, so load results arrive in
        // onNativeAdLoaded and onNativeAdLoadFail.
        this.nativeAdLoader = new ATNative(activity, adPlacementId, this);
    }

    @Override
    public void load(int width, int height) {
        if (this.nativeAdLoader == null) {
            return;
        }
        // Size hints go into local extras the same way as for banners. For example, load(600, 300)
        // sets key_width to 600 and key_height to 300 before the request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        this.nativeAdLoader.setLocalExtra(localExtra);
        this.nativeAdLoader.makeAdRequest();
    }

    @Override
    public boolean isLoading() {
        return this.nativeAdLoader != null && this.nativeAdLoader.checkAdStatus().isLoading();
    }

    @Override
    public boolean isReady() {
        return this.nativeAdLoader != null && this.nativeAdLoader.checkAdStatus().isReady();
    }

    @Override
    public void show(FrameLayout parent) {
        // The parent must be an ATNativeAdView, such as the NativeAdView from createNativeAdView;
        // any other FrameLayout makes this cast throw ClassCastException.
        ATNativeAdView atNativeAdView = (ATNativeAdView) parent;
        if (!isReady()) {
            FlameLogger.w("Native ad is not ready, cannot show.");
            return;
        }
        // Takes the loaded ad from the loader. A null here is reported to the listener as a show
        // failure, not just logged.
        NativeAd nativeAd = this.nativeAdLoader.getNativeAd();
        if (nativeAd == null) {
            FlameLogger.w("Native ad is null, cannot show.");
            if (this.listener != null) {
                this.listener.onAdShowFailed("14004", "Native ad is null");
            }
            return;
        }
        // The previous ad is destroyed before the new one replaces it, so only one ad is held at a
        // time.
        if (this.nativeAd != null) {
            this.nativeAd.destory();
        }
        this.nativeAd = nativeAd;
        this.nativeAd.setNativeEventListener(this);
        // Clears the container so the new ad is not drawn over the old ad's views.
        atNativeAdView.removeAllViews();
        try {
            // Only express ads, which the network renders itself, are drawn. Other ads are logged
            // as an error and nothing is rendered, but the view is still made visible below.
            if (nativeAd.isNativeExpress()) {
                nativeAd.renderAdContainer(atNativeAdView, null);
            } else {
                FlameLogger.e("暂不支持自渲染信息流广告");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A render exception becomes a show failure and returns before the view is made
            // visible.
            if (this.listener != null) {
                this.listener.onAdShowFailed("14004", "Native ad render failed: " + e.getMessage());
            }
            return;
        }
        atNativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts the same as destroy: both release only the shown ad and never the loader.
     */
    @Override
    public void remove() {
        if (this.nativeAd != null) {
            this.nativeAd.destory();
            this.nativeAd = null;
        }
    }

    @Override
    public void destroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destory();
            this.nativeAd = null;
        }
    }

    @Override
    public void onNativeAdLoaded() {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        if (this.listener != null) {
            this.listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    /**
     * An impression on the native view is what the listener receives as onAdShow.
     */
    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        FlameLogger.i("Native ad video started.");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        FlameLogger.i("Native ad video ended.");
    }

    /**
     * Video progress events are only logged.
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        FlameLogger.i("Native ad video progress: " + progress);
    }
}
