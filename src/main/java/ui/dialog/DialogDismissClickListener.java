/*
 * Click listener that closes the given dialog whenever the view it is attached to is clicked,
 * whatever that view is.
 */
package ui.dialog;

import android.view.View;

import com.zoyi.channel.plugin.android.view.dialog.BaseDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }
}
