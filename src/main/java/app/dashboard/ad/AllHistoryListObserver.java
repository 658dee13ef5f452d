/*
 * Passes each list emitted by an observed LiveData to the all-history fragment's adapter through
 * onItemsLoaded, so the adapter is handed the latest list on every change.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment;

import app.region.ui.action.BaseListAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AllHistoryListObserver implements Observer {
    public final NewAllHistoryListFragment historyListFragment;

    public AllHistoryListObserver(NewAllHistoryListFragment historyListFragment) {
        super();
        this.historyListFragment = historyListFragment;
    }

    @Override
    public final void onChanged(Object o) {
        NewAllHistoryListFragment fragment = this.historyListFragment;
        // The emitted value is cast to List without a type check, so a value of any other type
        // throws ClassCastException here.
        List list = (List) o;
        BaseListAdapter adapter = fragment.getAdapter();
        adapter.onItemsLoaded(list);
    }
}
