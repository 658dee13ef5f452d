/*
 * For each emitted list of VisitHistoryList items, launches a coroutine in the visit history
 * activity's scope, using that activity's coroutine context, which runs LoadVisitHistoryCoroutine
 * with the list. Every emission starts a separate job, and nothing here cancels an earlier one.
 */
package app.myinfo.actions;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity;
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VisitHistoryListObserver implements Observer {
    public final NewVisitHistoryActivity newVisitHistoryActivity;

    public VisitHistoryListObserver(NewVisitHistoryActivity newVisitHistoryActivity) {
        this.newVisitHistoryActivity = newVisitHistoryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NewVisitHistoryActivity newVisitHistoryActivity = this.newVisitHistoryActivity;
        // The cast checks only that the value is a List; the element type is not checked at
        // runtime.
        List<VisitHistoryList> list = (List) obj;
        int initialValue = NewVisitHistoryActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(newVisitHistoryActivity, "this$0");
        kotlinx.coroutines.BuildersKt.launch(newVisitHistoryActivity, newVisitHistoryActivity.getCoroutineContext(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadVisitHistoryCoroutine(newVisitHistoryActivity, list).invoke(continuation));
    }
}
