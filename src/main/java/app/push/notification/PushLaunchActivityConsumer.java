/*
 * Rx consumer that receives a launch Activity and passes it, together with the Intent captured at
 * construction, to the push notification receiver's b method.
 */
package app.push.notification;

import android.app.Activity;
import android.content.Intent;

import com.zenvitec.buzzad.benefit.presentation.notification.PushNotificationReceiver;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PushLaunchActivityConsumer<T> implements Consumer<Object> {
    public final PushNotificationReceiver receiver;
    public final Intent intent;

    public PushLaunchActivityConsumer(PushNotificationReceiver pushNotificationReceiver, Intent intent) {
        this.receiver = pushNotificationReceiver;
        this.intent = intent;
    }

        @Override
        public final void accept(Object obj) {
            // Values that are not Activity instances fail here with ClassCastException.
            Activity activity = (Activity) obj;
            PushNotificationReceiver pushNotificationReceiver = this.receiver;
            Intent intent = this.intent;
            // A null activity throws NullPointerException naming "launchActivity" before the
            // receiver is ever called.
            Intrinsics.checkNotNullExpressionValue(activity, "launchActivity");
            pushNotificationReceiver.b(activity, intent);
        }
}
