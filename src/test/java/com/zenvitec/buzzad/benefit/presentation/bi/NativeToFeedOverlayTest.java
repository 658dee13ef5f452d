package com.zenvitec.buzzad.benefit.presentation.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** D5: the native-to-feed overlay, joined through the rewards SDK stand-in, and its BI events. */
@RunWith(RobolectricTestRunner.class)
public class NativeToFeedOverlayTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzAdBenefitBase.init(activity, "app-1", "feed-unit");
        BuzzAdBenefitCore core = BuzzAdBenefitBase.getInstance().getCore();
        core.setUserProfile(new UserProfile("user-1", "ad-1", "device-1"));
        core.getBaseRewardUseCase().feedBaseRewards.put("feed-unit", 12);
        BenefitBI.events.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void clickedNativeAdShowsTheOverlayOnceAndTracksIt() throws Exception {
        NativeToFeedOverlayView overlay = new NativeToFeedOverlayView(activity);
        activity.setContentView(overlay);
        NativeAd nativeAd = new NativeAd("native-unit", new Ad(new Creative(Creative.Type.IMAGE)));
        nativeAd.setImpressed(true);
        nativeAd.setClicked(true);
        overlay.updateNativeAd(nativeAd);

        overlay.onWindowFocusChanged(true);
        await(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("12 points", ((TextView) overlay.findViewById(R.id.nativeToFeedOverlayEmphasizedText)).getText().toString());
        assertEquals("9+", ((TextView) overlay.findViewById(R.id.nativeToFeedOverlayNotificationBadgeText)).getText().toString());
        Map<String, Object> shown = BenefitBI.events.get(0);
        assertEquals("native-unit", shown.get("unit_id"));
        assertEquals("04447d7f-d0c3-469e-a1e6-2278203c7cb6", shown.get("event_class_id"));

        // shown less than 30 minutes ago: the next focus hides it
        overlay.onWindowFocusChanged(true);
        assertEquals(View.GONE, overlay.getVisibility());

        overlay.findViewById(R.id.nativeToFeedOverlayRippleView).performClick();
        assertEquals("322e805c-8a2e-46c4-b0ae-2c6f9d18928e", BenefitBI.events.get(1).get("event_class_id"));
        assertEquals(2, BenefitBI.events.size());
    }

    @Test
    public void videoAdOrMissingUserGetNoRewardOverlay() throws Exception {
        NativeToFeedOverlayView overlay = new NativeToFeedOverlayView(activity);
        activity.setContentView(overlay);
        NativeAd video = new NativeAd("native-unit", new Ad(new Creative(Creative.Type.VIDEO)));
        video.setImpressed(true);
        video.setClicked(true);
        overlay.updateNativeAd(video);
        overlay.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());

        BuzzAdBenefitBase.getInstance().getCore().setUserProfile(null);
        NativeToFeedOverlayView other = new NativeToFeedOverlayView(activity);
        activity.setContentView(other);
        NativeAd image = new NativeAd("other-unit", new Ad(new Creative(Creative.Type.IMAGE)));
        image.setImpressed(true);
        image.setClicked(true);
        other.updateNativeAd(image);
        other.onWindowFocusChanged(true);
        await(() -> other.getVisibility() == View.VISIBLE);
        assertEquals("Go to feed", ((TextView) other.findViewById(R.id.nativeToFeedOverlayEmphasizedText)).getText().toString());
    }
}
