/*
 * Checks which events a NativeAdView reports when its MediaView is tapped and when events are
 * published on the RxBus. attachView puts the view in a started activity with the media view set.
 * It adds a listener that records only clicks and participations, so the events list shows just
 * those two kinds, in order.
 */
package app.nativead.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventManager;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.lib.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad view's event trackers: a video tap is a click and a participation of the bound ad only. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdEventsTest {
    private final List<String> events = new ArrayList<>();
    private NativeAdView view;
    private MediaView media;

    @Before
    public void attachView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new NativeAdView(activity);
        media = new MediaView(activity);
        view.setMediaView(media);
        activity.setContentView(view);
        view.addOnNativeAdEventListener(new NativeAdView.OnNativeAdEventListener() {
            @Override public void onImpressed(NativeAdView v, NativeAd ad) { }
            @Override public void onClicked(NativeAdView v, NativeAd ad) { events.add("clicked"); }
            @Override public void onRewardRequested(NativeAdView v, NativeAd ad) { }
            @Override public void onRewarded(NativeAdView v, NativeAd ad, RewardResult result) { }
            @Override public void onParticipated(NativeAdView v, NativeAd ad) { events.add("participated"); }
        });
    }

    @Test
    public void videoTapClicksAndParticipatesInTheBoundAd() {
        // The bound ad has id 7, while the ids published later are 8 or null.
        Ad ad = new Ad(null);
        ad.setId(7);
        NativeAd nativeAd = new NativeAd("native-unit", ad);
        view.setNativeAd(nativeAd);

        // One tap gives the click, then the participation, and marks the NativeAd as participated.
        media.performClick();
        assertEquals(List.of("clicked", "participated"), events);
        assertTrue(nativeAd.isParticipated());

        // participation in another ad, or with no id, is not this view's
        RxBus.INSTANCE.publish(new NativeAdEventManager.a(8));
        RxBus.INSTANCE.publish(new NativeAdEventManager.a(null));
        // Neither publication adds an event.
        assertEquals(2, events.size());
    }

    @Test
    public void withoutABoundAdTheVideoTapIsRefused() {
        // With no NativeAd set, the checker refuses the click, and a later publication still
        // records nothing.
        assertFalse(new NativeAdVideoClickChecker(view).canClick());
        RxBus.INSTANCE.publish(new NativeAdEventManager.a(null));
        assertTrue(events.isEmpty());
    }
}
