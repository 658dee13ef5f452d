/*
 * Handles each emitted list by launching a coroutine on the all-history fragment, which acts as
 * the CoroutineScope. The coroutine runs HistoryListUpdateCoroutine with that list, the view model
 * and the fragment. Each emission starts a separate coroutine.
 */
package app.dashboard.ad;

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AllHistoryListSyncObserver implements Observer {
    public final NewAllHistoryListFragment historyListFragment;
    public final NewAllHistoryListViewModel historyListViewModel;

    public AllHistoryListSyncObserver(NewAllHistoryListFragment historyListFragment, NewAllHistoryListViewModel historyListViewModel) {
        super();
        this.historyListFragment = historyListFragment;
        this.historyListViewModel = historyListViewModel;
    }

    @Override
    public final void onChanged(Object o) {
        NewAllHistoryListFragment fragment = this.historyListFragment;
        NewAllHistoryListViewModel viewModel = this.historyListViewModel;
        List list = (List) o;
        // The coroutine reuses the fragment's own coroutine context, and CoroutineStart.DEFAULT
        // schedules the block at once. The lambda returns Unit.INSTANCE because the Kotlin block
        // signature needs a return value.
        BuildersKt.launch(fragment, fragment.getCoroutineContext(), CoroutineStart.DEFAULT, (scope, continuation) -> { new HistoryListUpdateCoroutine(list, viewModel, fragment).run(); return kotlin.Unit.INSTANCE; });
    }
}
