/*
 * Asks for confirmation before logging out. It builds a dialog with the logout message, a logout
 * button handled by SignOutConfirmDialog and a cancel button with the dismiss listener, then
 * passes the created dialog to AppUtils.styleAlertDialog.
 */
package app.ui.listener;

import android.view.View;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity;

import app.util.AppUtils;
import app.image.AlertDialogHelper;

public final class LogoutClickListener implements View.OnClickListener {
    public final AccountAndAppInfoActivity activity;

    public LogoutClickListener(AccountAndAppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
        dialogHelper.setMessageRes(R.string.message_logout);
        dialogHelper.positiveButton(R.string.logout, SignOutConfirmDialog.INSTANCE);
        // The cancel label is taken from another package's R class, not the app's own resources.
        dialogHelper.negativeButton(com.igaworks.ssp.R.string.cancel, DismissDialogListenerKt.getDismissDialogListener());
        AppUtils.styleAlertDialog(dialogHelper.createDialog());
    }
}
