/*
 * Builds and shows an alert with a fixed message resource and three buttons when run. Contact us
 * is handled by a click listener that holds the activity, close dismisses the dialog, and a
 * neutral not-look-again action is added. The finished dialog is passed to a shared show helper.
 */
package app.di;

import app.image.AlertDialogHelper;
import app.image.DialogClickListener;
import app.util.AppUtils;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.R;

public final class MergeNoticeDialogRunnable implements Runnable {

    public final MainActivity activity;

    public MergeNoticeDialogRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        AlertDialogHelper dialogHelper = new AlertDialogHelper(mainActivity);
        dialogHelper.setMessageRes(R.string.dialog_message_cheongwon_gun_merge_sorry_message);
        // Only the positive listener is built with the activity, while the close and neutral
        // actions use shared INSTANCE singletons.
        dialogHelper.positiveButton(R.string.contact_us, new SyncDataDialogClick(mainActivity));
        dialogHelper.negativeButton(R.string.close, DialogDismissAction.INSTANCE);
        DisableMapMergeAlertAction notLookAgain = DisableMapMergeAlertAction.INSTANCE;
        // The neutral button is set on the underlying builder. It wraps the shared
        // DisableMapMergeAlertAction instance in a DialogClickListener.
        dialogHelper.getBuilder().setNeutralButton(R.string.not_look_again, new DialogClickListener(notLookAgain));
        AppUtils.showDialog(dialogHelper.createDialog());
    }
}
//~ MergeNoticeDialogRunnable.java
