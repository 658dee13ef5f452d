/*
 * Dialog button listener that reports a canceled push registration. Any click, whatever the button
 * index, calls onCanceled on the register listener captured at construction.
 */
package app.push.notification;

import android.content.DialogInterface;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;

public class PushRegisterCancelDialogListener implements DialogInterface.OnClickListener {
    public final BuzzAdPush.OnRegisterListener listener;

    public PushRegisterCancelDialogListener(BuzzAdPush.OnRegisterListener onRegisterListener) {
        this.listener = onRegisterListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.listener.onCanceled();
    }
}
