/*
 * Observer that launches a coroutine in the history list activity's scope for each emitted
 * LocalRegion and runs historyListLoadCoroutine with it. Each emission starts its own coroutine,
 * and earlier ones are not cancelled.
 */
package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RegionLoadedObserver implements Observer {
    public final NewHistoryListActivity activity;

    public RegionLoadedObserver(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        Intrinsics.checkNotNullParameter(newHistoryListActivity, "this$0");
        // The cast happens inside the coroutine, so a value that is not a LocalRegion fails there
        // with a ClassCastException rather than in onChanged.
        kotlinx.coroutines.BuildersKt.launch(newHistoryListActivity, newHistoryListActivity.getCoroutineContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HistoryListLoadCoroutineKt.historyListLoadCoroutine(newHistoryListActivity, (LocalRegion) obj, continuation));
    }
}
