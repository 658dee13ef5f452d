/*
 * Rx error consumer that logs each Throwable with BuzzLog.e, passing the receiver's a_4 field as
 * the tag argument.
 */
package app.push.notification;

import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PushReceiverErrorLogger<T> implements Consumer<Object> {
    public final PushNotificationReceiver receiver;

    public PushReceiverErrorLogger(PushNotificationReceiver pushNotificationReceiver) {
        this.receiver = pushNotificationReceiver;
    }

        @Override
        public final void accept(Object obj) {
            Throwable error = (Throwable) obj;
            BuzzLog.Companion companion = BuzzLog.Companion;
            String tag = this.receiver.a_4;
            // A null error throws NullPointerException naming "e" instead of being logged.
            Intrinsics.checkNotNullExpressionValue(error, "e");
            companion.e(tag, error);
        }
}
