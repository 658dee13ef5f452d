package com.zenvitec.buzzad.benefit.presentation.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.zenvitec.buzzad.benefit.BenefitBI;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.notification.R;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.Arrays;
import java.util.List;

/** D5: push opt-in through the rewards SDK stand-in (consent, two dialogs, periodic work). */
@RunWith(RobolectricTestRunner.class)
public class BuzzAdPushTest {
    private final List<String> results = new ArrayList<>();
    private final BuzzAdPush.OnRegisterListener listener = new BuzzAdPush.OnRegisterListener() {
        public void onCanceled() { results.add("canceled"); }
        public void onSuccess() { results.add("success"); }
    };
    private Activity activity;
    private BuzzAdPush push;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuzzAdBenefitBase.init(activity, "app-1", "feed-unit");
        WorkManagerImpl.setDelegate(null);   // a fresh WorkManager for this test's application
        WorkManager.initialize(activity, new Configuration.Builder().build());
        BenefitBI.events.clear();
        push = new BuzzAdPush(NotificationWorker.class, new PushDialogConfig(android.R.color.black,
                android.R.color.darker_gray, android.R.drawable.star_on, android.R.drawable.star_off));
    }

    private static AlertDialog clickLatest(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void registerWithConsentAndHoursThenUnregister() throws Exception {
        push.registerWithDialog(activity, listener);
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // consent
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // step 1
        AlertDialog hours = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        LinearLayout options = hours.findViewById(R.id.layoutNotiPlusCheckbox);
        assertEquals(5, options.getChildCount());
        ((CheckBox) options.getChildAt(2)).performClick();
        assertEquals("12:00", ((CheckBox) options.getChildAt(2)).getText().toString());
        clickLatest(DialogInterface.BUTTON_POSITIVE);   // step 2

        assertEquals(Arrays.asList("success"), results);
        assertEquals(Arrays.asList(12), push.getPushRepository(activity).getPushHours());
        assertTrue(push.getPushRepository(activity).isPushEnabled());
        assertTrue(push.isRegistered(activity));
        assertEquals(DefaultPushService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reward notifications on from "));
        assertEquals("setting_started", BenefitBI.events.get(0).get("name"));
        assertEquals("enabled", BenefitBI.events.get(1).get("name"));

        push.unregisterWithDialog(activity, listener);
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        assertFalse(push.isRegistered(activity));
        assertFalse(push.getPushRepository(activity).isPushEnabled());
        assertEquals(Arrays.asList("success", "success"), results);
    }

    @Test
    public void refusedConsentOrFirstStepCancels() throws Exception {
        push.registerWithDialog(activity, listener);
        clickLatest(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("canceled"), results);

        push.registerWithDialog(activity, listener);
        clickLatest(DialogInterface.BUTTON_POSITIVE);
        clickLatest(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("canceled", "canceled"), results);
        assertFalse(push.isRegistered(activity));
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
        BuzzAdBenefitBase.getInstance().getCore().setUserProfile(new UserProfile("user-1", "ad-1", "device-1", "session-1"));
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
