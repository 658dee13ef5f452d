// Stand-in for the rewards SDK's pop service: a foreground service whose notification the host builds.
package com.zenvitec.buzzad.benefit.pop;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class PopControlService extends Service {

    public abstract Notification buildForegroundNotification(String unitId, PopNotificationConfig popNotificationConfig);

    public void createNotificationChannelIfNeeded() {
    }

    /** Opens the app, where the pop's feed would show. */
    public PendingIntent getPopPendingIntent(String unitId, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) intent = new Intent();
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannelIfNeeded();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
