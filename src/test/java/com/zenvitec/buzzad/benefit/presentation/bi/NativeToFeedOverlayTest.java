/*
 * Robolectric tests of the overlay that NativeAdView lays over an ad after a click followed by a
 * return to the window. setUp initialises the SDK with a feed unit, sets a user profile, gives
 * that feed unit a base reward of 12, and clears the recorded BI events. showClickAndReturn mounts
 * a NativeAdView, binds an ad of the given creative type, clicks it and fakes the focus return.
 * The tests check the overlay's texts, its two BI events, that it hides on a second return, and
 * the feed intent its tap starts. They also check a video ad and a missing user.
 */
package com.zenvitec.buzzad.benefit.presentation.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The native-to-feed overlay that the SDK lays over a native ad once its feed is set, and its BI events. */
@RunWith(RobolectricTestRunner.class)
public class NativeToFeedOverlayTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzAdBenefit.init(activity, new BuzzAdBenefitConfig.Builder(activity)
                .setFeedConfig(new FeedConfig.Builder(activity, "feed-unit").build()).build());
        BuzzAdBenefit.setUserProfile(new UserProfile("user-1", "ad-1", "device-1"));
        // The 12 set here reappears as the "12 points" text of the overlay.
        BuzzAdBenefitBase.getInstance().getCore().getBaseRewardUseCase().feedBaseRewards.put("feed-unit", 12);
        // The event list is shared on the class, so clearing it makes indexes 0 and 1 refer to
        // this test's events only.
        BenefitBI.events.clear();
    }

    /**
     * Polls for up to ten seconds. Each pass first asserts that time is left, then runs the main
     * looper's pending tasks, then sleeps 20 ms so background work can finish.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A native ad shown in the SDK's ad view, clicked, and the user back from its landing page. */
    private NativeAdView showClickAndReturn(String unitId, Creative.Type type) {
        NativeAdView adView = new NativeAdView(activity);
        TextView title = new TextView(activity);
        adView.addView(title);
        activity.setContentView(adView);
        // The ad is bound after the view is on screen, with a creative of the type the test passes
        // in.
        adView.setNativeAd(new NativeAd(unitId, new Ad(new Creative(type))));
        // The title is the only clickable view, so its performClick below counts as the ad click.
        adView.setClickableViews(Collections.singletonList(title));
        title.performClick();
        // Regaining window focus stands for the user's return from the ad's landing page, and the
        // overlay is decided on that return.
        activity.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        return adView;
    }

    @Test
    public void clickedNativeAdShowsTheOverlayOnceAndItOpensTheFeed() throws Exception {
        NativeAdView adView = showClickAndReturn("native-unit", Creative.Type.IMAGE);
        View overlay = adView.findViewById(R.id.nativeToFeedOverlayRippleView);
        // Visibility is read on the ripple view's parent, which is the container the overlay shows
        // and hides.
        View shown = (View) overlay.getParent();
        await(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals("12 points", ((TextView) adView.findViewById(R.id.nativeToFeedOverlayEmphasizedText)).getText().toString());
        assertEquals("9+", ((TextView) adView.findViewById(R.id.nativeToFeedOverlayNotificationBadgeText)).getText().toString());
        // The first event is the overlay's show event, and it carries the unit id of the native
        // ad.
        Map<String, Object> event = BenefitBI.events.get(0);
        assertEquals("native-unit", event.get("unit_id"));
        assertEquals("04447d7f-d0c3-469e-a1e6-2278203c7cb6", event.get("event_class_id"));

        // shown less than 30 minutes ago: the next return hides it
        activity.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // A second return with no wait gives GONE at once, so no polling is needed here.
        assertEquals(View.GONE, shown.getVisibility());

        overlay.performClick();
        assertEquals("322e805c-8a2e-46c4-b0ae-2c6f9d18928e", BenefitBI.events.get(1).get("event_class_id"));
        // Two events in all show that the second return logged nothing and the click added exactly
        // one.
        assertEquals(2, BenefitBI.events.size());
        // The feed is started through the application, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent feed = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(NavigateCommand.ACTION_FEED, feed.getAction());
        assertEquals("NATIVE_TO_FEED_OVERLAY", feed.getStringExtra("entry_point"));
        assertEquals("native-unit", feed.getStringExtra("unit_id"));
    }

    @Test
    public void videoAdOrMissingUserGetNoRewardOverlay() throws Exception {
        NativeAdView video = showClickAndReturn("native-unit", Creative.Type.VIDEO);
        // A video ad gives no visible state to wait on, so the test runs all pending work once and
        // then asserts GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ((View) video.findViewById(R.id.nativeToFeedOverlayRippleView).getParent()).getVisibility());

        // With no user profile, the overlay still appears for an image ad, but it shows the plain
        // "Go to feed" text instead of a point amount.
        BuzzAdBenefit.setUserProfile(null);
        NativeAdView image = showClickAndReturn("other-unit", Creative.Type.IMAGE);
        View shown = (View) image.findViewById(R.id.nativeToFeedOverlayRippleView).getParent();
        await(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals("Go to feed", ((TextView) image.findViewById(R.id.nativeToFeedOverlayEmphasizedText)).getText().toString());
    }
}
