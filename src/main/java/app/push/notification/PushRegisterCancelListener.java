/*
 * Dialog click listener that ends the push registration flow by calling onCanceled on the stored
 * register listener, ignoring which dialog and which button fired it.
 */
package app.push.notification;

import android.content.DialogInterface;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;

public class PushRegisterCancelListener implements DialogInterface.OnClickListener {
    public final BuzzAdPush.OnRegisterListener listener;

    public PushRegisterCancelListener(BuzzAdPush.OnRegisterListener onRegisterListener) {
        this.listener = onRegisterListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onCanceled();
    }
}
