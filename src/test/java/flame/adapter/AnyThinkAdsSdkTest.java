/*
 * Drives AnyThinkAdsSdk through each ad format under Robolectric and records every listener call,
 * in order, with one Recorder. setUp maps all five format keys, while start() initializes the SDK,
 * which each test calls only if it needs ads to fill. Load results are posted to the main looper,
 * so a test calls idle() between load and checking readiness or events. Further tests cover
 * failures at once for unmapped placements, loads before init, shows of ads that are not ready,
 * native shows with a missing or self-rendered ad, and how each adapter callback maps to a
 * listener event.
 */
package flame.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;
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
import com.flame.sdk.ads.api.RewardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import config.SdkConfig;
import platform.AdsSdk;

@RunWith(RobolectricTestRunner.class)
public class AnyThinkAdsSdkTest {
    private final Recorder heard = new Recorder();
    private Activity activity;
    private FrameLayout layout;
    private AdsSdk sdk;

    @Before
    public void setUp() {
        // Maps each format key to "b_" plus the key, e.g. reward → b_reward. The x1–x5 keys used
        // later stay unmapped.
        Map<String, String> placementIds = SdkConfig.getInstance().placementIds;
        for (String format : new String[]{"reward", "splash", "interstitial", "banner", "native"}) {
            placementIds.put(format, "b_" + format);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FrameLayout(activity);
        activity.setContentView(layout);
        sdk = new AnyThinkAdsSdk();
    }

    private void start() {
        // Passes the application context; loads only fill after this call, as loadBeforeInitFails
        // shows.
        sdk.init(activity.getApplicationContext(), "a1", "k1");
    }

    private static void idle() {
        // Runs the load results that were posted to the main looper, plus whatever they set going.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initStartsTheSdk() {
        sdk.setDebugMode(true);
        assertFalse(sdk.isInitialized());
        start();
        assertTrue(sdk.isInitialized());
    }

    @Test
    public void rewardAdLoadsShowsRewardsAndDestroys() {
        start();
        FlameRewardAd ad = sdk.createRewardAd(activity, "reward", heard);
        ad.load("u1", "coins=10");
        // Still loading here, because the result waits on the main looper until idle().
        assertTrue(ad.isLoading());
        idle();
        assertTrue(ad.isReady());
        ad.show();
        assertEquals(List.of("loaded", "show", "reward u1 coins=10", "finished u1 coins=10", "closed"), heard.events);
        // The reward event and the show-finished event of one show carry the same trans id.
        assertEquals(heard.rewards.get(0).getTransId(), heard.rewards.get(1).getTransId());
        assertFalse(ad.isReady());
        // Reloads before destroy so that destroy is checked on an ad that was just filled.
        ad.load();
        idle();
        ad.destroy();
        assertFalse(ad.isReady());
    }

    @Test
    public void splashAdShowsInContainerAndIsDismissed() {
        start();
        FlameSplashAd ad = sdk.createSplashAd(activity, "splash", heard);
        ad.load();
        idle();
        ad.show(activity, layout);
        assertEquals(1, layout.getChildCount());
        // The click is reported, and after idle the splash closes and leaves the container, which
        // the next assertions check.
        layout.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("loaded false", "show", "clicked", "closed"), heard.events);
        assertEquals(0, layout.getChildCount());
        ad.destroy();
        assertFalse(ad.isReady());
    }

    @Test
    public void interstitialAdLoadsAndShows() {
        start();
        FlameInterstitialAd ad = sdk.createInterstitialAd(activity, "interstitial", heard);
        ad.load();
        idle();
        assertTrue(ad.isReady());
        ad.show(activity);
        assertEquals(List.of("loaded", "show", "closed"), heard.events);
        // A shown interstitial is used up and is no longer ready.
        assertFalse(ad.isReady());
        ad.destroy();
    }

    @Test
    public void bannerAdTakesItsSizeInTheLayoutAndIsRemoved() {
        start();
        FlameBannerAd ad = sdk.createBannerAd(activity, "banner", heard);
        FrameLayout adView = ad.getAdView();
        layout.addView(adView);
        ad.load(320, 50);
        idle();
        View banner = adView.getChildAt(0);
        // The banner child takes the width and height given to load.
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(50, banner.getLayoutParams().height);
        banner.performClick();
        assertEquals(List.of("loaded", "show", "clicked"), heard.events);
        ad.remove();
        assertNull(adView.getParent());
        ad.destroy();
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void nativeAdRendersExpressAdAndIsRemoved() {
        start();
        FrameLayout view = sdk.createNativeAdView(activity);
        layout.addView(view);
        FlameNativeAd ad = sdk.createNativeAd(activity, "native", heard);
        ad.load(300, 250);
        idle();
        ad.show(view);
        View rendered = view.getChildAt(0);
        assertEquals(300, rendered.getLayoutParams().width);
        rendered.performClick();
        assertEquals(List.of("loaded", "show", "clicked"), heard.events);
        ad.remove();
        assertEquals(0, view.getChildCount());
        // After remove, a click on the old view adds nothing, so the count stays at the three
        // events above.
        rendered.performClick();
        assertEquals(3, heard.events.size());
        ad.destroy();
    }

    @Test
    public void unmappedPlacementFailsAtOnceForEachFormat() {
        start();
        FlameRewardAd reward = sdk.createRewardAd(activity, "x1", heard);
        FlameSplashAd splash = sdk.createSplashAd(activity, "x2", heard);
        FlameInterstitialAd interstitial = sdk.createInterstitialAd(activity, "x3", heard);
        FlameBannerAd banner = sdk.createBannerAd(activity, "x4", heard);
        FlameNativeAd nativeAd = sdk.createNativeAd(activity, "x5", heard);
        List<String> expected = new ArrayList<>();
        // Each create with an unmapped key fails during the call, before any load or idle, e.g.
        // "loadFailed 14002 placementId is invalid: x3".
        for (int i = 1; i <= 5; i++) {
            expected.add("loadFailed 14002 placementId is invalid: x" + i);
        }
        assertEquals(expected, heard.events);
        // The caller may still load and show such an ad: nothing happens.
        reward.load("u1", null);
        splash.load();
        splash.show(activity, layout);
        interstitial.load();
        banner.load(320, 50);
        nativeAd.load(300, 250);
        nativeAd.show(sdk.createNativeAdView(activity));
        // An ad with an unmapped placement never enters a loading or ready state.
        assertFalse(nativeAd.isLoading() || nativeAd.isReady());
        idle();
        // Even after idle, no load or show above has added an event.
        assertEquals(expected, heard.events);
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void loadBeforeInitFails() {
        // start() is skipped, so the load fails. Only the "loadFailed " prefix is checked, not the
        // code.
        FlameInterstitialAd ad = sdk.createInterstitialAd(activity, "interstitial", heard);
        ad.load();
        idle();
        assertEquals(1, heard.events.size());
        assertTrue(heard.events.get(0).startsWith("loadFailed "));
        assertFalse(ad.isReady());
    }

    @Test
    public void rewardInfoHoldsTheUserExtrasOfTheLoadAndTheShowId() {
        start();
        RewardAdAdapter ad = (RewardAdAdapter) sdk.createRewardAd(activity, "reward", heard);
        ad.load();
        idle();
        ad.show();
        ad.load("u1", null);
        idle();
        ad.show();
        // load() with no arguments gives null for both user id and custom data.
        assertTrue(heard.events.contains("reward null null"));
        assertTrue(heard.events.contains("reward u1 null"));
        // Indexes 0 and 2 are the reward events of the two shows, since each show adds reward and
        // then show finished. Separate shows carry different trans ids.
        assertNotEquals(heard.rewards.get(0).getTransId(), heard.rewards.get(2).getTransId());
        ATAdInfo info = new ATAdInfo(Collections.emptyMap());
        // toRewardInfo takes the trans id from the info's show id.
        assertEquals(info.getShowId(), ad.toRewardInfo(info).getTransId());
    }

    @Test
    public void showWhenNotReadyReportsNothing() {
        start();
        sdk.createRewardAd(activity, "reward", heard).show();
        sdk.createInterstitialAd(activity, "interstitial", heard).show(activity);
        FrameLayout view = sdk.createNativeAdView(activity);
        sdk.createNativeAd(activity, "native", heard).show(view);
        assertEquals(List.of(), heard.events);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void nativeShowOfMissingOrSelfRenderedAd() {
        start();
        NativeAdAdapter ad = (NativeAdAdapter) sdk.createNativeAd(activity, "native", heard);
        // A loader that has no ad after a successful load makes show report showFailed with code
        // 14004.
        ad.nativeAdLoader = new ATNative(activity, "b_native", ad) {
            @Override
            public NativeAd getNativeAd() {
                return null;
            }
        };
        ad.load(300, 250);
        idle();
        ad.show(sdk.createNativeAdView(activity));
        assertEquals(List.of("loaded", "showFailed 14004 Native ad is null"), heard.events);

        // A native ad that is not express. Show still clears the view of its old child and makes
        // it visible, but adds nothing.
        ad.nativeAdLoader = new ATNative(activity, "b_native", ad) {
            @Override
            public NativeAd getNativeAd() {
                return new NativeAd(Collections.emptyMap()) {
                    @Override
                    public boolean isNativeExpress() {
                        return false;
                    }
                };
            }
        };
        ad.load(300, 250);
        idle();
        FrameLayout view = sdk.createNativeAdView(activity);
        view.addView(new View(activity));
        view.setVisibility(View.GONE);
        ad.show(view);
        assertEquals(0, view.getChildCount());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void adCallbacksTheStandInDoesNotSendReachTheListener() {
        start();
        RewardAdAdapter reward = (RewardAdAdapter) sdk.createRewardAd(activity, "reward", heard);
        reward.onRewardedVideoAdPlayClicked(null);
        reward.onRewardedVideoAdPlayFailed(new AdError("3", "play"), null);
        InterstitialAdAdapter interstitial = (InterstitialAdAdapter) sdk.createInterstitialAd(activity, "interstitial", heard);
        interstitial.onInterstitialAdClicked(null);
        interstitial.onInterstitialAdVideoError(new AdError("4", "video"));
        SplashAdAdapter splash = (SplashAdAdapter) sdk.createSplashAd(activity, "splash", heard);
        splash.onAdLoadTimeout();
        splash.onAdDismiss(null, null);
        ((BannerAdAdapter) sdk.createBannerAd(activity, "banner", heard)).onBannerClose(null);
        assertEquals(List.of("clicked", "showFailed 3 play", "clicked", "loadFailed 4 video",
                "timeout", "closed", "closed"), heard.events);
    }

    /** Hears every format's callbacks, in order. */
    static class Recorder implements FlameRewardListener, FlameSplashListener, FlameInterstitialListener,
            FlameBannerListener, FlameNativeListener {
        /**
         * One string per listener call, in arrival order, across every format.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds every RewardInfo from onAdReward and onAdShowFinished, in order, so one show adds
         * two entries.
         */
        final List<RewardInfo> rewards = new ArrayList<>();

        public void onAdLoaded() { events.add("loaded"); }
        /**
         * The splash overload, which also records the timeout flag.
         */
        public void onAdLoaded(boolean isTimeout) { events.add("loaded " + isTimeout); }
        public void onAdLoadFailed(String code, String message) { events.add("loadFailed " + code + " " + message); }
        public void onAdShow() { events.add("show"); }
        public void onAdShowFailed(String code, String message) { events.add("showFailed " + code + " " + message); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdLoadTimeout() { events.add("timeout"); }

        public void onAdReward(RewardInfo info) {
            rewards.add(info);
            events.add("reward " + info.getUserId() + " " + info.getUserCustomData());
        }

        public void onAdShowFinished(RewardInfo info) {
            rewards.add(info);
            events.add("finished " + info.getUserId() + " " + info.getUserCustomData());
        }
    }
}
