/*
 * Turns RegionAction values from the region selection sheet into activity launches and then
 * dismisses the sheet. HistoryAction.Create and HistoryAction.List each start the intent that
 * AppUtils.createIntentFor builds from the sheet's context. SelectAction.Color starts it for a
 * result with request code 501, through the parent fragment when there is one and otherwise
 * through the host activity. Any other action is ignored and leaves the sheet open.
 */
package app.dashboard.ad;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import app.region.ui.action.RegionAction;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDialogResultObserver implements Observer {
    public final RegionSelectSheet regionSelectSheet;

    public SettingDialogResultObserver(RegionSelectSheet regionSelectSheet) {
        this.regionSelectSheet = regionSelectSheet;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RegionSelectSheet regionSelectSheet = this.regionSelectSheet;
        RegionAction regionAction = (RegionAction) obj;
        int i = RegionSelectSheet.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(regionSelectSheet, "this$0");
        if (regionAction instanceof RegionAction.HistoryAction.Create) {
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            // requireContext throws IllegalStateException if the sheet is no longer attached, so
            // values must arrive while it is shown.
            Context context = regionSelectSheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            regionSelectSheet.startActivity(AppUtils.createIntentFor(regionAction, context));
            // Dismissed only after the launch, so the sheet's context is still valid when the
            // intent is built and started.
            regionSelectSheet.dismiss();
        } else if (regionAction instanceof RegionAction.SelectAction.Color) {
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            Context context = regionSelectSheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intent intent = AppUtils.createIntentFor(regionAction, context);
            // Prefer the parent fragment so that it receives the result
            if (regionSelectSheet.getParentFragment() != null) {
                Fragment parentFragment = regionSelectSheet.getParentFragment();
                if (parentFragment != null) {
                    parentFragment.startActivityForResult(intent, 501);
                }
            } else {
                // With neither a parent fragment nor an activity, no activity is started, but the
                // sheet is still dismissed below.
                FragmentActivity activity = regionSelectSheet.getActivity();
                if (activity != null) {
                    activity.startActivityForResult(intent, 501);
                }
            }
            regionSelectSheet.dismiss();
        } else if (regionAction instanceof RegionAction.HistoryAction.List) {
            Intrinsics.checkNotNullExpressionValue(regionAction, "it");
            Context context = regionSelectSheet.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            regionSelectSheet.startActivity(AppUtils.createIntentFor(regionAction, context));
            regionSelectSheet.dismiss();
        }
    }
}
