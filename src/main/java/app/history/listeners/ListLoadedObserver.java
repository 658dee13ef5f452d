/*
 * Observer that launches a coroutine in the history list activity's scope for each emitted list
 * and passes the list to setHistoryListCoroutine. Each emission starts its own coroutine, and
 * earlier ones are not cancelled.
 */
package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListLoadedObserver implements Observer {
    public final NewHistoryListActivity activity;

    public ListLoadedObserver(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        Intrinsics.checkNotNullParameter(newHistoryListActivity, "this$0");
        // The activity is the CoroutineScope. With CoroutineStart.DEFAULT, the coroutine is
        // scheduled on the activity's context. The value is cast to a raw List without checking
        // its element types.
        kotlinx.coroutines.BuildersKt.launch(newHistoryListActivity, newHistoryListActivity.getCoroutineContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SetHistoryListCoroutineKt.setHistoryListCoroutine(newHistoryListActivity, (List) obj, continuation));
    }
}
