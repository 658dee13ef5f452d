// Stand-in for the rewards SDK's pop service: a foreground service whose notification the host builds;
// the pop starts it with its unit id, and its pending intent opens the pop's feed.
package com.zenvitec.buzzad.benefit.pop;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

public abstract class PopControlService extends Service {
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.pop.UNIT_ID";

    public abstract Notification buildForegroundNotification(String unitId, PopNotificationConfig popNotificationConfig);

    public void createNotificationChannelIfNeeded() {
    }

    /** Opens the pop's feed: the pop content screen of the unit. */
    public PendingIntent getPopPendingIntent(String unitId, Context context) {
        Intent intent = new Intent(context, PopContentActivity.class).putExtra(PopContentActivity.EXTRA_UNIT_ID, unitId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannelIfNeeded();
        String unitId = intent == null ? null : intent.getStringExtra(EXTRA_UNIT_ID);
        PopConfig config = BuzzAdBenefit.getInstance() == null ? null : BuzzAdBenefit.getInstance().getConfig().getPopConfig();
        PopNotificationConfig notificationConfig = config != null && config.getPopNotificationConfig() != null
                ? config.getPopNotificationConfig() : new PopNotificationConfig.Builder(this).build();
        startForeground(notificationConfig.getNotificationId(), buildForegroundNotification(unitId, notificationConfig));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
