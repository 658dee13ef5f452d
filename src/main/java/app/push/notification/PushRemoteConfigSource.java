/*
 * Rx Single source that picks the push notification settings for the current hour. On subscription
 * it loads the remote config from the worker, logs it, looks up the entry for the device's local
 * hour of day, and emits that entry. A missing config and a missing entry for that hour each end
 * the Single with an IllegalStateException whose message names which one was absent.
 */
package app.push.notification;

import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfig;
import com.zenvitec.buzzad.benefit.core.models.PushRemoteConfigEntry;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class PushRemoteConfigSource<T> implements SingleOnSubscribe<PushRemoteConfigEntry> {
    public final NotificationWorker worker;

        @Override
        public final void subscribe(SingleEmitter<PushRemoteConfigEntry> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            PushRemoteConfig pushRemoteConfig = this.worker.loadPushRemoteConfig();
            String tag = this.worker.h;
            BuzzLog.Companion.d(tag, "BuzzAdPush requestNotification pushRemoteConfig = " + pushRemoteConfig);
            if (pushRemoteConfig != null) {
                // Calendar.getInstance uses the default time zone, so the hour is device-local in
                // the range 0 to 23; at 14:30 the lookup asks for hour 14.
                Calendar instance = Calendar.getInstance();
                // 11 is Calendar.HOUR_OF_DAY
                PushRemoteConfigEntry pushRemoteConfigEntity = pushRemoteConfig.getPushRemoteConfigEntity(instance.get(11));
                if (pushRemoteConfigEntity != null) {
                    // If the subscriber has already disposed, nothing is emitted and the method
                    // just returns.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(pushRemoteConfigEntity);
                        return;
                    }
                    return;
                } else if (!emitter.isDisposed()) {
                    emitter.onError(new IllegalStateException("BuzzAdPush pushRemoteConfigEntity is empty"));
                    return;
                } else {
                    return;
                }
            }
            // Reached only when the config itself is null.
            if (!emitter.isDisposed()) {
                emitter.onError(new IllegalStateException("BuzzAdPush pushRemoteConfig is empty"));
            }
        }

    public PushRemoteConfigSource(NotificationWorker notificationWorker) {
        this.worker = notificationWorker;
    }
}
