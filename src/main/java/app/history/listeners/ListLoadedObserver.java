package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;

import app.livedata.e0;

import java.util.List;

import l.v.c.i_2;

public final class ListLoadedObserver implements e0 {
    public final NewHistoryListActivity activity;

    public ListLoadedObserver(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void d(Object obj) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        i_2.e(newHistoryListActivity, "this$0");
        // Each emission starts a new SetHistoryListCoroutine. The payload is cast to List without
        // a type check.
        i.f.d0.a.d0(newHistoryListActivity, newHistoryListActivity.getCoroutineContext(), null, new SetHistoryListCoroutine(newHistoryListActivity, (List) obj, null), 2, null);
    }
}
