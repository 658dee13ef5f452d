package app.push.notification;

import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;
import com.zenvitec.lib.BuzzLog;

import l.v.c.i_2;

public final class PushReceiverErrorLogger<T> implements i.f.a0.d_2 {
    public final PushNotificationReceiver receiver;

    public PushReceiverErrorLogger(PushNotificationReceiver pushNotificationReceiver) {
        this.receiver = pushNotificationReceiver;
    }

        /**
         * Logs any stream error under the receiver's tag. This consumer does not rethrow, so
         * handling of the error stops here.
         */
        @Override // i.f.a0.d_2
        public final void accept(Object obj) {
            Throwable error = (Throwable) obj;
            BuzzLog.Companion companion = BuzzLog.Companion;
            String tag = this.receiver.a_4;
            i_2.b(error, "e");
            companion.e(tag, error);
        }
}
