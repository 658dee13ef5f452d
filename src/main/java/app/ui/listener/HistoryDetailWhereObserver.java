/*
 * Feeds each Where value emitted by HistoryDetailViewModel back into the same view model's
 * selectHistory, so the selection runs again whenever the Where changes.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;
import com.selmerex.koreamapv2.viewmodel.HistoryDetailViewModel;

public final class HistoryDetailWhereObserver implements Observer<HistoryDetailViewModel.Where> {
    public final HistoryDetailActivity activity;

    public HistoryDetailWhereObserver(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(HistoryDetailViewModel.Where where) {
        activity.getViewModel().selectHistory(where);
    }
}
