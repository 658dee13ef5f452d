/*
 * Dialog button listener that moves push registration forward. A click asks BuzzAdPush to fetch
 * and show the register dialog for the stored activity, listener and repository, all fixed at
 * construction. The dialog and button index are ignored, so it behaves the same for any button it
 * is attached to.
 */
package app.push.notification;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.PushRepository;

public class PushRegisterConfirmDialogListener implements DialogInterface.OnClickListener {
    public final BuzzAdPush.OnRegisterListener listener;
    public final Activity activity;
    public final BuzzAdPush buzzAdPush;
    public final PushRepository repository;

    public PushRegisterConfirmDialogListener(BuzzAdPush buzzAdPush, Activity activity, BuzzAdPush.OnRegisterListener onRegisterListener, PushRepository pushRepository) {
        this.buzzAdPush = buzzAdPush;
        this.activity = activity;
        this.listener = onRegisterListener;
        this.repository = pushRepository;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The listener is not notified here; it is only handed on.
        this.buzzAdPush.fetchAndShowRegisterDialog(this.activity, this.listener, this.repository);
    }
}
