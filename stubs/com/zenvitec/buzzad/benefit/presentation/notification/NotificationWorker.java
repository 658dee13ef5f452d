// Stand-in for the rewards SDK: the periodic work that posts the reward notification. It waits
// (up to 10 s) for the user's session key, takes this hour's entry of the push schedule (the
// hours the user chose; the rewards service that would send the texts is outside) and posts it.
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.notification.R;
import com.zenvitec.buzzad.benefit.presentation.notification.domain.NotificationInfo;
import com.zenvitec.lib.BuzzLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.push.notification.NotificationPostSource;
import app.push.notification.PushRemoteConfigSource;
import app.push.notification.SessionKeyWaitSource;
import app.push.notification.StopFlagPredicate;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Ref;

public class NotificationWorker extends Worker {
    public static final int NOTIFICATION_ID = 0x5b1d;
    /** log tag */
    public final String h = "NotificationWorker";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Result doWork() {
        Ref.BooleanRef found = new Ref.BooleanRef();
        Observable.interval(0, 1, TimeUnit.SECONDS).take(10).takeWhile(new StopFlagPredicate(found))
                .flatMap(new SessionKeyWaitSource(this, found)).blockingSubscribe();
        if (!found.element) {
            return Result.retry();
        }
        try {
            Single.create(new PushRemoteConfigSource<PushRemoteConfigEntry>(this))
                    .flatMap(entry -> Single.create(new NotificationPostSource<Boolean>(this, new NotificationInfo(entry, null))))
                    .blockingGet();
        } catch (RuntimeException e) {
            BuzzLog.d(h, e);   // nothing to show this hour
        }
        return Result.success();
    }

    /** The schedule: one entry for each hour the user chose, none while push is off. */
    public PushRemoteConfig loadPushRemoteConfig() {
        BuzzAdBenefitBase base = BuzzAdBenefitBase.getInstance();
        if (base == null) {
            return null;
        }
        PushRepository repository = new PushRepository(new PreferenceStore(getApplicationContext(), base.getCore().getAppId()),
                new PushHourParser(getApplicationContext()));
        if (!repository.isPushEnabled()) {
            return null;
        }
        List<PushRemoteConfigEntry> entries = new ArrayList<>();
        for (Integer hour : repository.getPushHours()) {
            entries.add(new PushRemoteConfigEntry(hour, getApplicationContext().getString(R.string.bz_notiplus_notification_title),
                    getApplicationContext().getString(R.string.bz_notiplus_notification_text)));
        }
        return new PushRemoteConfig(entries);
    }

    public void updateNotification(PushRemoteConfigEntry entry, Bitmap icon) {
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("buzzad_push", "Reward notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(getApplicationContext(), "buzzad_push") : new Notification.Builder(getApplicationContext());
        builder.setSmallIcon(android.R.drawable.star_on).setContentTitle(entry.title).setContentText(entry.message).setAutoCancel(true);
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
