/*
 * Builds a screen holding a splash container, a banner view and a native view, fills the shared
 * SdkConfig placement map, initializes an AnyThinkAdsSdk, and then creates and loads one ad of
 * each of the five formats. Load results come back through the listener fields. The reward,
 * interstitial, splash and native listeners show their ad as soon as it loads, so those four ads
 * are kept in fields. A banner with an unmapped placement key exercises the failure path. The
 * method ends by feeding a status report and a batch of items through a SyncAdapter over a
 * SyncManager, and every result goes to the log.
 */
package flame.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrenor.data.SyncItem;
import com.belrenor.sync.SyncAdapter;
import com.belrenor.sync.SyncCallback;
import com.belrenor.sync.SyncManager;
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

import org.json.JSONArray;

import java.util.Map;

import config.SdkConfig;
import flame.adapter.AnyThinkAdsSdk;
import platform.AdsSdk;

/**
 * The example start: does what the ads platform and an app do with this library, printing each
 * result to the log.
 */
public class ExampleActivity extends Activity {
    /**
     * Log tag for every line this screen prints; ExampleLauncher sends the log to stdout through
     * ShadowLog.stream.
     */
    private static final String TAG = "Example";

    /**
     * The listeners read these fields when a load finishes, and that result is posted to the main
     * thread after the field is set. A failure for an unmapped placement, though, arrives during
     * the create call, before the assignment. For that reason the onAdLoadFailed handlers must not
     * touch these fields.
     */
    private FlameRewardAd rewardAd;
    private FlameInterstitialAd interstitialAd;
    private FlameSplashAd splashAd;
    private FlameNativeAd nativeAd;
    private FrameLayout splashContainer;
    private FrameLayout nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        splashContainer = new FrameLayout(this);
        layout.addView(splashContainer);
        setContentView(layout);

        // Maps the format keys passed to the create calls below to ad-network placement ids. It
        // must be filled before any create call: the tests show that a key missing from this map
        // fails with code 14002 at once.
        Map<String, String> placementIds = SdkConfig.getInstance().placementIds;
        placementIds.put("reward", "b_reward");
        placementIds.put("interstitial", "b_interstitial");
        placementIds.put("splash", "b_splash");
        placementIds.put("banner", "b_banner");
        placementIds.put("native", "b_native");

        AdsSdk sdk = new AnyThinkAdsSdk();
        sdk.setDebugMode(true);
        // Must come before any load. AnyThinkAdsSdkTest.loadBeforeInitFails shows that a load
        // without init reports onAdLoadFailed and leaves the ad not ready.
        sdk.init(getApplicationContext(), "a_example", "k_example");
        print("isInitialized: " + sdk.isInitialized());

        rewardAd = sdk.createRewardAd(this, "reward", rewardListener);
        // The user id and custom data given here come back in the RewardInfo of onAdReward and
        // onAdShowFinished, e.g. user id user-1 with custom data coins=10.
        rewardAd.load("user-1", "coins=10");
        interstitialAd = sdk.createInterstitialAd(this, "interstitial", interstitialListener);
        interstitialAd.load();
        splashAd = sdk.createSplashAd(this, "splash", splashListener);
        splashAd.load();
        FlameBannerAd bannerAd = sdk.createBannerAd(this, "banner", bannerListener);
        // The banner's view goes into the layout before load. The load then puts a 320×50 child
        // into that view, as the banner test checks.
        layout.addView(bannerAd.getAdView());
        bannerAd.load(320, 50);
        // The native ad renders into this container later, when nativeListener.onAdLoaded calls
        // show with it.
        nativeAdView = sdk.createNativeAdView(this);
        layout.addView(nativeAdView);
        nativeAd = sdk.createNativeAd(this, "native", nativeListener);
        nativeAd.load(300, 250);

        // "no-such-placement" is not in the placement map, so bannerListener.onAdLoadFailed is
        // called during this create call with code 14002 and "placementId is invalid:
        // no-such-placement". No load is needed for that, and the result is thrown away.
        sdk.createBannerAd(this, "no-such-placement", bannerListener);

        SyncManager manager = new SyncManager();
        // The adapter turns the int status into text before this listener sees it, so the next
        // line prints "sync onStatus(2, syncing)".
        manager.statusListener = (status, message) -> print("sync onStatus(" + status + ", " + message + ")");
        SyncCallback sync = new SyncAdapter(manager);
        sync.reportStatus(2, "syncing");
        // Items are stored by id in insertion order, and the JSONArray entries are added to
        // serverModifiedIds.
        sync.applyBatch(new SyncItem[]{new SyncItem("1", "apples"), new SyncItem("2", "pears")},
                new JSONArray().put("2"));
        // With the batch above, this prints "sync items: [1=apples, 2=pears], server-modified ids:
        // [2]": LinkedHashMap order plus SyncItem.toString.
        print("sync items: " + manager.items.values() + ", server-modified ids: " + manager.serverModifiedIds);
    }

    private static void print(String message) {
        Log.i(TAG, message);
    }

    /**
     * The trans id is the show id of the ad info. In the reward test, onAdReward and
     * onAdShowFinished of the same show carry the same id.
     */
    private static String describe(RewardInfo info) {
        return "show id " + info.getTransId() + ", user id " + info.getUserId()
                + ", custom data " + info.getUserCustomData();
    }

    /**
     * Shows the reward ad as soon as it fills. In the test of this flow, the calls then run in the
     * order show, reward, show finished, closed.
     */
    private final FlameRewardListener rewardListener = new FlameRewardListener() {
        public void onAdLoaded() {
            print("reward onAdLoaded");
            rewardAd.show();
        }

        public void onAdLoadFailed(String code, String message) {
            print("reward onAdLoadFailed(" + code + ", " + message + ")");
        }

        public void onAdShow() {
            print("reward onAdShow");
        }

        public void onAdShowFinished(RewardInfo info) {
            print("reward onAdShowFinished: " + describe(info));
        }

        public void onAdShowFailed(String code, String message) {
            print("reward onAdShowFailed(" + code + ", " + message + ")");
        }

        public void onAdClosed() {
            print("reward onAdClosed");
        }

        public void onAdReward(RewardInfo info) {
            print("reward onAdReward: " + describe(info));
        }

        public void onAdClicked() {
            print("reward onAdClicked");
        }
    };

    private final FlameInterstitialListener interstitialListener = new FlameInterstitialListener() {
        public void onAdLoaded() {
            print("interstitial onAdLoaded");
            // Inside the anonymous class, `this` is the listener, so the Activity that show needs
            // is named with ExampleActivity.this.
            interstitialAd.show(ExampleActivity.this);
        }

        public void onAdLoadFailed(String code, String message) {
            print("interstitial onAdLoadFailed(" + code + ", " + message + ")");
        }

        public void onAdShow() {
            print("interstitial onAdShow");
        }

        public void onAdClicked() {
            print("interstitial onAdClicked");
        }

        public void onAdClosed() {
            print("interstitial onAdClosed");
        }
    };

    private final FlameSplashListener splashListener = new FlameSplashListener() {
        // isTimeout is false in the splash test. The ad is shown into splashContainer, the
        // FrameLayout added first in onCreate.
        public void onAdLoaded(boolean isTimeout) {
            print("splash onAdLoaded(" + isTimeout + ")");
            splashAd.show(ExampleActivity.this, splashContainer);
        }

        public void onAdLoadFailed(String code, String message) {
            print("splash onAdLoadFailed(" + code + ", " + message + ")");
        }

        public void onAdShow() {
            // The splash test sees one child in the container while the ad shows.
            print("splash onAdShow, views in container: " + splashContainer.getChildCount());
        }

        public void onAdClicked() {
            print("splash onAdClicked");
        }

        public void onAdClosed() {
            // After the splash closes, the splash test finds the container empty again.
            print("splash onAdClosed, views in container: " + splashContainer.getChildCount());
        }

        public void onAdLoadTimeout() {
            print("splash onAdLoadTimeout");
        }
    };

    private final FlameBannerListener bannerListener = new FlameBannerListener() {
        public void onAdLoaded() {
            print("banner onAdLoaded");
        }

        public void onAdLoadFailed(String code, String message) {
            print("banner onAdLoadFailed(" + code + ", " + message + ")");
        }

        public void onAdShow() {
            print("banner onAdShow");
        }

        public void onAdClicked() {
            print("banner onAdClicked");
        }

        public void onAdClosed() {
            print("banner onAdClosed");
        }
    };

    private final FlameNativeListener nativeListener = new FlameNativeListener() {
        public void onAdLoaded() {
            print("native onAdLoaded");
            // Renders into nativeAdView at the size given to load; the native test finds a child
            // 300 wide.
            nativeAd.show(nativeAdView);
        }

        public void onAdLoadFailed(String code, String message) {
            print("native onAdLoadFailed(" + code + ", " + message + ")");
        }

        public void onAdShow() {
            // Counts the children the render put into nativeAdView.
            print("native onAdShow, views in container: " + nativeAdView.getChildCount());
        }

        public void onAdShowFailed(String code, String message) {
            print("native onAdShowFailed(" + code + ", " + message + ")");
        }

        public void onAdClicked() {
            print("native onAdClicked");
        }
    };
}
