/*
 * Observes a Boolean and, on every emission whatever its value, invalidates the options menu so
 * the activity rebuilds it and can show the new state.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

public final class HistoryDetailMenuObserver implements Observer<Boolean> {
    public final HistoryDetailActivity activity;

    public HistoryDetailMenuObserver(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        activity.invalidateOptionsMenu();
    }
}
