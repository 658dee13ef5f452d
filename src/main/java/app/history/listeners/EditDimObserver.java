/*
 * Observer that toggles the edit screen's clDim overlay from a Boolean value. True shows the
 * overlay through AppUtils.show2, and false hides it through AppUtils.invisible.
 */
package app.history.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity;

import app.databinding.ActivityNewHistoryEditBinding;

import app.region.ui.action.BindingActivity;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EditDimObserver implements Observer {
    public final NewHistoryEditActivity activity;

    public EditDimObserver(NewHistoryEditActivity newHistoryEditActivity) {
        this.activity = newHistoryEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The activity is held as a BindingActivity to reach getBinding. The binding is then cast
        // to ActivityNewHistoryEditBinding to get clDim.
        BindingActivity bindingActivity = this.activity;
        int initialState = NewHistoryEditActivity.initialState;
        Intrinsics.checkNotNullParameter(bindingActivity, "this$0");
        // A null value throws here instead of counting as false. A non-Boolean value fails with a
        // ClassCastException on the next line.
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        if (((Boolean) obj).booleanValue()) {
            ConstraintLayout constraintLayout = ((ActivityNewHistoryEditBinding) bindingActivity.getBinding()).clDim;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clDim");
            AppUtils.show2(constraintLayout);
            // Returning here keeps the hide step below from running right after the overlay is
            // shown.
            return;
        }
        ConstraintLayout constraintLayout2 = ((ActivityNewHistoryEditBinding) bindingActivity.getBinding()).clDim;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clDim");
        AppUtils.invisible(constraintLayout2);
    }
}
