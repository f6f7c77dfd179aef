/*
 * Wraps an AnyThink ATBannerView behind FlameBannerAd, mapping a Flame placement id to the network
 * id through SdkConfig and relaying banner callbacks to the Flame listener. The constructor either
 * builds the view fully or reports a failure and leaves bannerView and listener null. load,
 * isLoading, remove and destroy check bannerView for null, and getAdView can return null. The
 * expected order is construct, load, attach getAdView to a layout, then remove and destroy;
 * destroy nulls the view so later calls do nothing.
 */
package flame.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.flame.sdk.ads.api.FlameBannerAd;
import com.flame.sdk.ads.api.FlameBannerListener;
import com.flame.sdk.core.FlameLogger;

import java.util.HashMap;
import java.util.Map;

import config.SdkConfig;

public class BannerAdAdapter implements FlameBannerAd, ATBannerListener {
    public ATBannerView bannerView;
    public FlameBannerListener listener;

    public BannerAdAdapter(Activity activity, String placementId, FlameBannerListener listener) {

        // Translates the caller's placement id through SdkConfig. A null or empty result means
        // there is no mapping, so the adapter reports a load failure with code 14002 right away
        // and stays unbuilt.
        String adPlacementId = SdkConfig.getInstance().getPlacementId(placementId);
        if (TextUtils.isEmpty(adPlacementId)) {
            if (listener != null) {
                listener.onAdLoadFailed("14002", "placementId is invalid: " + placementId);
            }
            return;
        }

        // Assigned only after the id check passes, so a failed adapter keeps a null listener as
        // well as a null view.
        this.listener = listener;
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adPlacementId);
        bannerView.setBannerAdListener(this);
    }

    @Override
    public void load(int width, int height) {
        if (bannerView == null) {
            return;
        }
        // The requested size travels as local extras under key_width and key_height. For example,
        // load(320, 50) sends those two ints with the request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        bannerView.setLocalExtra(localExtra);
        bannerView.loadAd();
    }

    @Override
    public FrameLayout getAdView() {
        return bannerView;
    }

    @Override
    public boolean isLoading() {
        return bannerView != null && bannerView.checkAdStatus().isLoading();
    }

    @Override
    public void remove() {
        if (bannerView != null) {
            // Only detaches the view from its parent; the AnyThink view is not released, and
            // getAdView still returns it until destroy.
            ViewParent parent = bannerView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(bannerView);
            }
        }
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            // Releases the AnyThink view, then clears the field so later load, isLoading and
            // remove calls return early.
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onBannerLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        if (listener != null) {
            // The error code and description are passed through unchanged from AnyThink.
            listener.onAdLoadFailed(adError.getCode(), adError.getDesc());
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Auto-refresh results are only logged, and the Flame listener gets no event for them.
     */
    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        FlameLogger.i("onBannerAutoRefreshed");
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        FlameLogger.w("onBannerAutoRefreshFail: " + adError.getDesc());
    }
}
