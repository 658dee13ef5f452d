/*
 * Recolors an AlertDialog's buttons each time it is shown. The positive button gets the cobalt
 * color, and the negative and neutral buttons get the grey text color, both resolved against the
 * chat activity.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zoyi.channel.plugin.android.R;
import com.zoyi.channel.plugin.android.activity.chat.ChatActivity;

public final class DialogColorizer implements DialogInterface.OnShowListener {

    public final ChatActivity activity;
    public final AlertDialog dialog;

    public DialogColorizer(ChatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final int textColor = ContextCompat.getColor(activity, R.color.ch_grey900);
        final int continueColor = ContextCompat.getColor(activity, R.color.ch_cobalt400);
        // This uses the dialog given to the constructor, not the dialogInterface argument, so the
        // listener must be set on that same dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(continueColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColor);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(textColor);
    }
}
