package app.di;

import app.image.AlertDialogHelper;
import app.common.dialog.DialogActionListener;
import app.util.AppUtils;
import com.selmerex.koreamapv2.MainActivity;
import com.selmerex.koreamapv2.R;

/**
 * Builds and shows a notice dialog with contact, close and not-look-again buttons.
 */
public final class MergeNoticeDialogRunnable implements Runnable {

    public final MainActivity activity;

    public MergeNoticeDialogRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        AlertDialogHelper dialogHelper = new AlertDialogHelper(mainActivity);
        dialogHelper.setMessage(R.string.dialog_message_cheongwon_gun_merge_sorry_message);
        dialogHelper.setPositiveButton(R.string.contact_us, new ContactUsClickListener(mainActivity));
        dialogHelper.setNegativeButton(R.string.close, CloseClickListener.INSTANCE);
        NotLookAgainAction notLookAgain = NotLookAgainAction.INSTANCE;
        // The neutral button is set on the underlying builder. It wraps the shared
        // NotLookAgainAction instance in a DialogActionListener.
        dialogHelper.getBuilder().setNeutralButton(R.string.not_look_again, new DialogActionListener(notLookAgain));
        AppUtils.showDialog(dialogHelper.create());
    }
}
//~ MergeNoticeDialogRunnable.java
