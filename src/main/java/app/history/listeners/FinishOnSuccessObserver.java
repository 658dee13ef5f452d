/*
 * Observer that closes the edit screen once a Boolean success flag turns true, reporting RESULT_OK
 * (-1) to the caller. False values leave the screen open.
 */
package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnSuccessObserver implements Observer {
    public final NewHistoryEditActivity activity;

    public FinishOnSuccessObserver(NewHistoryEditActivity newHistoryEditActivity) {
        this.activity = newHistoryEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryEditActivity newHistoryEditActivity = this.activity;
        int initialState = NewHistoryEditActivity.initialState;
        Intrinsics.checkNotNullParameter(newHistoryEditActivity, "this$0");
        // A null value throws here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        if (((Boolean) obj).booleanValue()) {
            // The result is set before finish so that it is delivered to the launching activity.
            newHistoryEditActivity.setResult(-1);
            newHistoryEditActivity.finish();
        }
    }
}
