package app.push.notification;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.lib.BuzzLog;

import i.f.t;
import i.f.v;

import java.util.Calendar;

import l.v.c.i_2;

/**
 * Single source for the config entry matching the current hour. It errors with
 * IllegalStateException when the config or that hour's entry is missing.
 */
public final class PushRemoteConfigSource<T> implements v<T> {
    public final NotificationWorker worker;

        @Override // i.f.v
        public final void a(t<PushRemoteConfigEntry> emitter) {
            i_2.f(emitter, "emitter");
            PushRemoteConfig pushRemoteConfig = this.worker.loadPushRemoteConfig();
            String tag = this.worker.h;
            BuzzLog.Companion.d(tag, "BuzzAdPush requestNotification pushRemoteConfig = " + pushRemoteConfig);
            if (pushRemoteConfig != null) {
                // Default time zone, so the lookup follows the device's local clock hour, 0 to 23.
                Calendar instance = Calendar.getInstance();
                // 11 is Calendar.HOUR_OF_DAY
                PushRemoteConfigEntry pushRemoteConfigEntity = pushRemoteConfig.getPushRemoteConfigEntity(instance.get(11));
                if (pushRemoteConfigEntity != null) {
                    // Every emission is guarded by isDisposed, so a disposed subscriber gets
                    // neither a value nor an error.
                    if (!((i.f.b0.e.e.a.a_2) emitter).isDisposed()) {
                        ((i.f.b0.e.e.a.a_2) emitter).b(pushRemoteConfigEntity);
                        return;
                    }
                    return;
                } else if (!((i.f.b0.e.e.a.a_2) emitter).isDisposed()) {
                    ((i.f.b0.e.e.a.a_2) emitter).a(new IllegalStateException("BuzzAdPush pushRemoteConfigEntity is empty"));
                    return;
                } else {
                    return;
                }
            }
            if (!((i.f.b0.e.e.a.a_2) emitter).isDisposed()) {
                ((i.f.b0.e.e.a.a_2) emitter).a(new IllegalStateException("BuzzAdPush pushRemoteConfig is empty"));
            }
        }

    public PushRemoteConfigSource(NotificationWorker notificationWorker) {
        this.worker = notificationWorker;
    }
}
