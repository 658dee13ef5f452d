/*
 * Wraps a click listener so the dialog closes right after the wrapped listener runs.
 */
package ui.dialog;

import android.view.View;

import com.zoyi.channel.plugin.android.view.dialog.BaseDialog;

public final class DismissAfterClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final View.OnClickListener listener;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        View.OnClickListener onClickListener = this.listener;
        // The wrapped listener runs first, so it still sees the dialog open; if it throws, the
        // dialog is not dismissed.
        onClickListener.onClick(view);
        baseDialog.dismiss();
    }

    public DismissAfterClickListener(BaseDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
