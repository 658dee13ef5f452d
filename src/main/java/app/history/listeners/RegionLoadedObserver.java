package app.history.listeners;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

import app.livedata.e0;

import l.v.c.i_2;

public final class RegionLoadedObserver implements e0 {
    public final NewHistoryListActivity activity;

    public RegionLoadedObserver(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void d(Object obj) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        i_2.e(newHistoryListActivity, "this$0");
        // Each emission starts a new HistoryListLoadCoroutine for the emitted LocalRegion. The
        // cast lets a null region through.
        i.f.d0.a.d0(newHistoryListActivity, newHistoryListActivity.getCoroutineContext(), null, new HistoryListLoadCoroutine(newHistoryListActivity, (LocalRegion) obj, null), 2, null);
    }
}
