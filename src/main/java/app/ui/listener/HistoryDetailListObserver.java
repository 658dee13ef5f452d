/*
 * Passes each list emitted for the history detail screen straight to the activity's recycler
 * adapter through updateItems, with no loading or refresh handling, unlike the favorites list
 * observer.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ui.base.adapter.ListItem;
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

import java.util.List;

public final class HistoryDetailListObserver implements Observer<List<? extends ListItem>> {
    public final HistoryDetailActivity activity;

    public HistoryDetailListObserver(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends ListItem> list) {
        activity.getRecyclerAdapter().updateItems(list);
    }
}
