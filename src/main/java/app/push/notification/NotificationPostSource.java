/*
 * Rx Single source that posts a push notification. On subscription it takes the remote config
 * entry from the notification info, has the worker update the notification with that entry and the
 * icon bitmap, and emits true. Without an entry, it fails with IllegalStateException. The work
 * runs synchronously on whichever thread subscribes.
 */
package app.push.notification;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.domain.NotificationInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPostSource<T> implements SingleOnSubscribe<Boolean> {
    public final NotificationInfo info;
    public final NotificationWorker worker;

        @Override
        public final void subscribe(SingleEmitter<Boolean> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            PushRemoteConfigEntry pushRemoteConfigEntry = this.info.getPushRemoteConfigEntry();
            if (pushRemoteConfigEntry != null) {
                this.worker.updateNotification(pushRemoteConfigEntry, this.info.getIconBitmap());
                // The worker update has already run even if the subscriber disposed; only the
                // emission is skipped.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(Boolean.TRUE);
                    return;
                }
                return;
            }
            // A disposed subscriber gets no error either, so a missing entry then ends silently.
            if (!emitter.isDisposed()) {
                emitter.onError(new IllegalStateException("BuzzAdPush ad is not valid"));
            }
        }

    public NotificationPostSource(NotificationWorker notificationWorker, NotificationInfo notificationInfo) {
        this.worker = notificationWorker;
        this.info = notificationInfo;
    }
}
