/*
 * Dialog button listener that reports cancellation: any click, whichever button index it carries,
 * calls onCanceled on the wrapped OnRegisterListener.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final BuzzAdPush.OnRegisterListener listener;

    public CancelClickListener(BuzzAdPush.OnRegisterListener onRegisterListener) {
        this.listener = onRegisterListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onCanceled();
    }
}
