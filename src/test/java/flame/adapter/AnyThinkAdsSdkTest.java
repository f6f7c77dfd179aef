package flame.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.flame.sdk.ads.api.FlameRewardAd;
import com.flame.sdk.ads.api.FlameRewardListener;
import com.flame.sdk.ads.api.RewardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import config.SdkConfig;
import platform.AdsSdk;

@RunWith(RobolectricTestRunner.class)
public class AnyThinkAdsSdkTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private AdsSdk sdk;

    @Before
    public void setUp() {
        SdkConfig.getInstance().placementIds.put("reward", "b100");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new AnyThinkAdsSdk();
        sdk.init(activity.getApplicationContext(), "app-1", "key-1");
    }

    @Test
    public void rewardAdLoadsShowsAndRewards() {
        FlameRewardAd ad = sdk.createRewardAd(activity, "reward", new FlameRewardListener() {
            public void onAdLoaded() { heard.add("loaded"); }
            public void onAdLoadFailed(String code, String message) { heard.add("failed " + code); }
            public void onAdShow() { heard.add("show"); }
            public void onAdShowFinished(RewardInfo info) { heard.add("finished " + info.getUserId()); }
            public void onAdShowFailed(String code, String message) { heard.add("showFailed"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onAdReward(RewardInfo info) { heard.add("reward " + info.getUserCustomData()); }
            public void onAdClicked() { heard.add("clicked"); }
        });
        ad.load("u1", "coins=10");
        assertTrue(ad.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isReady());
        ad.show();
        assertEquals(List.of("loaded", "show", "reward coins=10", "finished u1", "closed"), heard);
    }
}
