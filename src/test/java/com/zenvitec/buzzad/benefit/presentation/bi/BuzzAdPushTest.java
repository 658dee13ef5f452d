package com.zenvitec.buzzad.benefit.presentation.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.WorkManagerImpl;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.notification.R;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.PushDialogConfig;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.Arrays;

/** D5: push opt-in from the feed of the rewards SDK stand-in (consent, two dialogs, periodic work). */
@RunWith(RobolectricTestRunner.class)
public class BuzzAdPushTest {
    private FragmentActivity activity;
    private Button optIn;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuzzAdBenefit.init(activity, new BuzzAdBenefitConfig.Builder(activity)
                .setFeedConfig(new FeedConfig.Builder(activity, "feed-unit").build()).build());
        WorkManagerImpl.setDelegate(null);   // a fresh WorkManager for this test's application
        BenefitBI.events.clear();
        // the host shows the SDK's feed
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedFragment()).commitNow();
        optIn = (Button) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    private static AlertDialog clickLatest(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private BuzzAdPush push() {
        return new BuzzAdPush(NotificationWorker.class, new PushDialogConfig(android.R.color.black,
                android.R.color.darker_gray, android.R.drawable.star_on, android.R.drawable.star_off));
    }

    @Test
    public void registerWithConsentAndHoursThenUnregister() throws Exception {
        assertEquals("Get a reward notification every day", optIn.getText().toString());
        optIn.performClick();
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // consent
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // step 1
        AlertDialog hours = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        LinearLayout options = hours.findViewById(R.id.layoutNotiPlusCheckbox);
        assertEquals(5, options.getChildCount());
        ((CheckBox) options.getChildAt(2)).performClick();
        assertEquals("12:00", ((CheckBox) options.getChildAt(2)).getText().toString());
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // step 2

        assertEquals("Stop reward notifications?", optIn.getText().toString());
        assertEquals(Arrays.asList(12), push().getPushRepository(activity).getPushHours());
        assertTrue(push().isRegistered(activity));
        assertEquals(DefaultPushService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reward notifications on from "));
        assertEquals("setting_started", BenefitBI.events.get(0).get("name"));
        assertEquals("enabled", BenefitBI.events.get(1).get("name"));

        optIn.performClick();
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        assertFalse(push().isRegistered(activity));
        assertFalse(push().getPushRepository(activity).isPushEnabled());
        assertEquals("Get a reward notification every day", optIn.getText().toString());
    }

    @Test
    public void refusedConsentOrFirstStepCancels() throws Exception {
        optIn.performClick();
        AlertDialog consent = clickLatest(DialogInterface.BUTTON_NEGATIVE);
        assertSame(consent, ShadowAlertDialog.getLatestDialog());

        optIn.performClick();
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        AlertDialog step1 = clickLatest(DialogInterface.BUTTON_NEGATIVE);
        assertSame(step1, ShadowAlertDialog.getLatestDialog());
        assertFalse(push().isRegistered(activity));
        assertEquals("Get a reward notification every day", optIn.getText().toString());
    }

    /** Runs the worker as WorkManager's runner does (the scheduler does not run under Robolectric). */
    private ListenableWorker.Result runWorker() {
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        return new NotificationWorker(activity, params).doWork();
    }

    @Test
    public void workerPostsTheNotificationOfAChosenHourOnly() throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile("user-1", "ad-1", "device-1", "session-1"));
        BuzzAdPush push = push();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        push.getPushRepository(activity).setPushEnabled(true);
        push.setPushHours(activity, Arrays.asList((hour + 1) % 24));
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertEquals(0, shadowOf(notifications).size());

        push.setPushHours(activity, Arrays.asList(hour));
        assertEquals(ListenableWorker.Result.success(), runWorker());
        Notification posted = shadowOf(notifications).getNotification(NotificationWorker.NOTIFICATION_ID);
        assertEquals("Your reward is waiting", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
