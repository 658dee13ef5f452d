/*
 * Starts history creation from the colour selection dialog. When a
 * RegionAction.HistoryAction.Create is emitted, the dialog launches the intent that
 * AppUtils.createIntentFor builds from the action, then dismisses itself. Other actions are
 * ignored.
 */
package app.dashboard.ad;

import android.content.Context;

import app.region.ui.action.RegionAction;
import app.util.AppUtils;

import androidx.lifecycle.Observer;

public final class SelectRegionActionObserver implements Observer {
    public final AfterSelectColorFragment regionDialog;

    public SelectRegionActionObserver(AfterSelectColorFragment regionDialog) {
        super();
        this.regionDialog = regionDialog;
    }

    @Override
    public final void onChanged(Object o) {
        AfterSelectColorFragment dialog = this.regionDialog;
        RegionAction action = (RegionAction) o;
        if (action instanceof RegionAction.HistoryAction.Create) {
            // The context is read before dismiss, while the dialog is still attached.
            // requireContext throws IllegalStateException otherwise.
            Context context = dialog.requireContext();
            dialog.startActivity(AppUtils.createIntentFor(action, context));
            dialog.dismiss();
        }

    }
}
