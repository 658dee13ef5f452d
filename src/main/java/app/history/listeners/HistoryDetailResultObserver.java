/*
 * Observer on the history detail screen that turns RegionAction emissions into activity launches.
 * Each intent is built by AppUtils.createIntentFor from the action and this activity.
 */
package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity;

import app.region.ui.action.RegionAction;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryDetailResultObserver implements Observer {
    public final NewHistoryDetailActivity activity;

    public HistoryDetailResultObserver(NewHistoryDetailActivity newHistoryDetailActivity) {
        this.activity = newHistoryDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryDetailActivity newHistoryDetailActivity = this.activity;
        int defaultId = NewHistoryDetailActivity.defaultId;
        Intrinsics.checkNotNullParameter(newHistoryDetailActivity, "this$0");
        // Edit actions expect a result back under request code 701. UriAction.Common actions open
        // without a result. Any other value is ignored.
        if (obj instanceof RegionAction.HistoryAction.Edit) {
            // This check always passes: instanceof is already false for null.
            Intrinsics.checkNotNullExpressionValue(obj, "it");
            // Request code 701 links the returned result to this edit launch in the detail
            // activity's result handling.
            newHistoryDetailActivity.startActivityForResult(AppUtils.createIntentFor((RegionAction) obj, newHistoryDetailActivity), 701);
        } else if (obj instanceof RegionAction.UriAction.Common) {
            Intrinsics.checkNotNullExpressionValue(obj, "it");
            // This is a plain start, so no result comes back from this launch.
            newHistoryDetailActivity.startActivity(AppUtils.createIntentFor((RegionAction) obj, newHistoryDetailActivity));
        }
    }
}
