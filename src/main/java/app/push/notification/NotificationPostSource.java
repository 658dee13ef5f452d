package app.push.notification;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.domain.NotificationInfo;

import i.f.t;
import i.f.v;

import l.v.c.i_2;

/**
 * Posts the notification from the info's config entry and emits TRUE. A missing entry produces an
 * IllegalStateException instead.
 */
public final class NotificationPostSource<T> implements v<T> {
    public final NotificationInfo info;
    public final NotificationWorker worker;

        @Override // i.f.v
        public final void a(t<Boolean> emitter) {
            i_2.f(emitter, "emitter");
            PushRemoteConfigEntry pushRemoteConfigEntry = this.info.getPushRemoteConfigEntry();
            if (pushRemoteConfigEntry != null) {
                // The notification is updated even if the subscriber was already disposed. Only
                // the emission is skipped.
                NotificationWorker._access$updateNotification_2(this.worker, pushRemoteConfigEntry, this.info.getIconBitmap());
                if (!((i.f.b0.e.e.a.a_2) emitter).isDisposed()) {
                    ((i.f.b0.e.e.a.a_2) emitter).b(Boolean.TRUE);
                    return;
                }
                return;
            }
            if (!((i.f.b0.e.e.a.a_2) emitter).isDisposed()) {
                ((i.f.b0.e.e.a.a_2) emitter).a(new IllegalStateException("BuzzAdPush ad is not valid"));
            }
        }

    public NotificationPostSource(NotificationWorker notificationWorker, NotificationInfo notificationInfo) {
        this.worker = notificationWorker;
        this.info = notificationInfo;
    }
}
