/*
 * Dialog button listener that confirms push unregistration. A click unregisters through BuzzAdPush
 * for the stored activity and then reports success to the register listener.
 */
package app.push.notification;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;

public class PushUnregisterConfirmListener implements DialogInterface.OnClickListener {
    public final BuzzAdPush.OnRegisterListener listener;
    public final Activity activity;
    public final BuzzAdPush buzzAdPush;

    public PushUnregisterConfirmListener(BuzzAdPush buzzAdPush, Activity activity, BuzzAdPush.OnRegisterListener onRegisterListener) {
        this.buzzAdPush = buzzAdPush;
        this.activity = activity;
        this.listener = onRegisterListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.buzzAdPush.unregister(this.activity);
        // Success is reported only after unregister returns; if unregister throws, onSuccess is
        // never called.
        this.listener.onSuccess();
    }
}
