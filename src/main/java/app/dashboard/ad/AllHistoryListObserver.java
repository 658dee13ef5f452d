package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment;

import app.region.ui.action.BaseListAdapter;

import app.livedata.e0;

import java.util.List;

/**
 * Hands each loaded list to the fragment's adapter unchanged. Element types are not checked.
 */
public final class AllHistoryListObserver implements e0 {
    public final NewAllHistoryListFragment historyListFragment;

    public AllHistoryListObserver(NewAllHistoryListFragment historyListFragment) {
        super();
        this.historyListFragment = historyListFragment;
    }

    @Override
    public final void d(Object o) {
        NewAllHistoryListFragment fragment = this.historyListFragment;
        List list = (List) o;
        BaseListAdapter adapter = fragment.getAdapter();
        adapter.onItemsLoaded(list);
    }
}
