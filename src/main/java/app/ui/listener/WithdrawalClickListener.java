/*
 * Asks for confirmation before deleting the account. It builds a dialog with the withdrawal
 * message, a confirm button handled by a DeleteAccountConfirmDialog bound to this activity, and a
 * cancel button, then passes the created dialog to AppUtils.styleAlertDialog.
 */
package app.ui.listener;

import android.view.View;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity;

import app.util.AppUtils;
import app.image.AlertDialogHelper;

/**
 * 회원탈퇴
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    public final AccountAndAppInfoActivity activity;

    public WithdrawalClickListener(AccountAndAppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
        dialogHelper.setMessageRes(R.string.message_withdrawal);
        dialogHelper.positiveButton(R.string.withdrawal, new DeleteAccountConfirmDialog(activity));
        // Cancel uses NoOpDialogDismissListener here, while LogoutClickListener uses the dismiss
        // listener.
        dialogHelper.negativeButton(com.igaworks.ssp.R.string.cancel, NoOpDialogDismissListener.INSTANCE);
        AppUtils.styleAlertDialog(dialogHelper.createDialog());
    }
}
