/*
 * Dialog key listener that closes the dialog when the back key is pressed.
 */
package channel.util.functions;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean consumed = false;
        // Only the back key is consumed; returning false for every other key leaves it to the
        // dialog's normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
            consumed = true;
        }
        return consumed;
    }
}
