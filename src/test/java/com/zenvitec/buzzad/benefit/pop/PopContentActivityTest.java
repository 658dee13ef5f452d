package com.zenvitec.buzzad.benefit.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityFinish;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState;
import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.observers.TestObserver;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pop content screen as the pop's notification opens it: the feed of the pop unit, its events and closing. */
@RunWith(RobolectricTestRunner.class)
public class PopContentActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The host's pop service: its notification opens the pop's feed. */
    public static class PopService extends PopControlService {
        @Override
        public Notification buildForegroundNotification(String unitId, PopNotificationConfig config) {
            return new Notification.Builder(this, "pop").setSmallIcon(android.R.drawable.star_on)
                    .setContentIntent(getPopPendingIntent(unitId, this)).build();
        }
    }

    @Before
    public void initSdk() {
        BenefitBI.events.clear();
        BuzzAdBenefit.init(context, new BuzzAdBenefitConfig.Builder(context)
                .setFeedConfig(new FeedConfig.Builder(context, "feed-unit").build())
                .setPopConfig(new PopConfig.Builder(context, "pop-unit").controlService(PopService.class).build()).build());
        BuzzAdBenefit.setUserProfile(new UserProfile("user-1", "ad-1", "device-1"));
    }

    private PopContentActivity start(Intent intent) {
        return Robolectric.buildActivity(PopContentActivity.class, intent).setup().get();
    }

    /** Shows the pop and taps its notification, as the user opens the pop's feed. */
    private PopContentActivity openPop() throws Exception {
        new BuzzAdPop(context, "pop-unit").preloadAndShowPop();
        PopService service = Robolectric.buildService(PopService.class, shadowOf((Application) context).getNextStartedService())
                .create().startCommand(0, 1).get();
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        return start(shadowOf((Application) context).getNextStartedActivity());
    }

    private boolean tracked(String type, String name) {
        for (Map<String, Object> event : BenefitBI.events) {
            if (type.equals(event.get("type")) && name.equals(event.get("name"))) return event.get("session_id") != null;
        }
        return false;
    }

    @Test
    public void theNotificationOpensThePopFeedWhichClosesByButtonOrBus() throws Exception {
        TestObserver<PopControlServicePopIconState> icon = RxBus.INSTANCE.register(PopControlServicePopIconState.class).test();
        PopContentActivity activity = openPop();

        assertFalse(activity.isFinishing());
        assertEquals("pop-unit", activity.unitId);
        assertTrue(tracked("show", "pop_feed"));
        assertTrue(tracked("feed", "profile_banner"));
        assertEquals(EntryPoint.Type.POP, activity.feedFragment.entryPoint.type);
        assertTrue(activity.toolbarHolder instanceof DefaultPopToolbarHolder);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbarLayout).getVisibility());
        assertEquals(PopIconState.HIDE, icon.values().get(0).state);

        activity.findViewById(R.id.popCloseButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(tracked("feed_click", "close_button"));

        PopContentActivity second = openPop();
        RxBus.INSTANCE.publish(new PopContentActivityFinish());
        assertTrue(second.isFinishing());
    }

    @Test
    public void finishesWithoutAUnitId() {
        // Android skips onStart after a finish in onCreate, so only create runs here.
        PopContentActivity activity = Robolectric.buildActivity(PopContentActivity.class,
                new Intent(context, PopContentActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        assertNotNull(activity.unitId);
        assertFalse(tracked("show", "pop_feed"));
    }
}
