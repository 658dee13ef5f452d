package app.ui.listener;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail;
import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;

import java.util.List;

/**
 * 좋아요 리스트를 observe
 */
public final class FavoriteListObserver implements Observer<List<DBHistoryDetail>> {
    public final FavoriteListActivity activity;

    public FavoriteListObserver(FavoriteListActivity activity) {
        this.activity = activity;
    }

    /**
     * Each new list replaces the adapter contents, hides loading, and stops the swipe-refresh
     * spinner.
     */
    @Override
    public final void onChanged(List<DBHistoryDetail> list) {
        activity.showLoading(false);
        activity.getRecyclerAdapter().updateItems(list);
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipe)).setRefreshing(false);
    }
}
