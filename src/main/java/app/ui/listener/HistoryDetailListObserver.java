package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.db.vo.DBHistoryDetail;
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

import java.util.List;

public final class HistoryDetailListObserver implements Observer<List<DBHistoryDetail>> {
    public final HistoryDetailActivity activity;

    public HistoryDetailListObserver(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each emitted list replaces the adapter items. Unlike FavoriteListObserver, loading and
     * refresh state are untouched.
     */
    @Override
    public final void onChanged(List<DBHistoryDetail> list) {
        activity.getRecyclerAdapter().updateItems(list);
    }
}
