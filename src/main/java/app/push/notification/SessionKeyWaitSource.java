/*
 * Rx mapping function for a stream of Long ticks. Each tick becomes a new Observable that checks
 * once for a session key. The worker and the shared BooleanRef are kept here so that each
 * SessionKeyWaiter can read them and set the flag.
 */
package app.push.notification;

import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class SessionKeyWaitSource<T, R> implements Function<Long, ObservableSource<Boolean>> {
    public final Ref.BooleanRef found;
    public final NotificationWorker worker;

        @Override
        public ObservableSource<Boolean> apply(Long obj) {
            Long tick = obj;
        // A null tick throws NullPointerException naming "it".
        Intrinsics.checkNotNullParameter(tick, "it");
            return Observable.create(new SessionKeyWaiter(this, tick));
        }

    public SessionKeyWaitSource(NotificationWorker notificationWorker, Ref.BooleanRef flag) {
        this.worker = notificationWorker;
        this.found = flag;
    }
}
