/*
 * Runs FeedViewModel under Robolectric with its collaborators built directly. One
 * BaseRewardUseCase and one FeedInterstitialAdLoader are shared by every model a test builds, so
 * values the test puts into their maps reach the model. The reward test expects a second model for
 * the same unit to get nothing, and a model with points activated to get the reward on the bridge
 * point value instead. The interstitial test reads its results without idling the looper.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.point.PointManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed's view model: base reward once per unit, and the exit interstitial load. */
@RunWith(RobolectricTestRunner.class)
public class FeedViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every model built below gets this same instance, and the tests put the unit's reward into
     * its feedBaseRewards map before requesting. JUnit makes a fresh test instance for each test,
     * so entries never carry over from one test to the next.
     */
    private final BaseRewardUseCase rewards = new BaseRewardUseCase();
    private final FeedInterstitialAdLoader interstitials = new FeedInterstitialAdLoader();

    /**
     * Every model targets the unit "feed-unit", the key the tests put rewards under; only the
     * PointManager flag varies between calls.
     */
    private FeedViewModel model(boolean pointsActivated) {
        return new FeedViewModel(new FeedConfig.Builder(context, "feed-unit").build(), new FeedListItemLoader(),
                new CpsListItemLoader(), new FeedRemoteConfig(null), rewards,
                new UserProfile("user-1", "ad-1", "device-1"), new PointManager(pointsActivated),
                new TotalRewardUseCase(), interstitials);
    }

    @Test
    public void baseRewardIsReceivedOnceAndGoesToPointsWhenActivated() {
        rewards.feedBaseRewards.put("feed-unit", 10);
        FeedViewModel model = model(false);
        model.requestBaseRewardIfAvailable();
        // Runs the tasks posted to the main looper, so values the model sets from there can be
        // read below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(10), model.getReceivedBaseReward().getValue());
        assertEquals(Integer.valueOf(0), model.getTotalReward().getValue());

        FeedViewModel again = model(false);
        again.requestBaseRewardIfAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        // This model has the same unit and the same shared use case as the first one, and the test
        // expects no second reward.
        assertNull(again.getReceivedBaseReward().getValue());

        rewards.feedBaseRewards.put("feed-unit", 5);
        FeedViewModel bridged = model(true);
        bridged.requestBaseRewardIfAvailable();
        shadowOf(Looper.getMainLooper()).idle();
        // With points activated, the test expects the 5 on the bridge point value and nothing on
        // the plain received value.
        assertEquals(Integer.valueOf(5), bridged.getBridgePointReceivedBaseReward().getValue());
        assertNull(bridged.getReceivedBaseReward().getValue());
    }

    @Test
    public void interstitialLoadReportsSdkAdOrFailure() {
        FeedViewModel model = model(false);
        model.loadInterstitialAd(context, "exit-unit");
        // No idle call comes before this, so the test expects the failure flag and the processing
        // flag to be set during the call itself.
        assertEquals(Boolean.TRUE, model.isInterstitialAdLoadFailure().getValue());
        assertEquals(Boolean.FALSE, model.isProcessing().getValue());

        interstitials.ads.put("exit-unit", new NativeAd("exit-unit", new Ad(new CreativeSdk("network-1"))));
        model.loadInterstitialAd(context, "exit-unit");
        assertEquals(Boolean.TRUE, model.isInterstitialSdkAdLoaded().getValue());
        assertEquals("network-1", model.getInterstitialSdkAd().getValue().getFirst().network);
        assertTrue(model.getInterstitialSdkAd().getValue().getSecond().getCreative() instanceof CreativeSdk);
    }
}
