/*
 * Observes the favorites list and, on each emission, hides the loading indicator, gives the list
 * to the recycler adapter and stops the swipe-to-refresh spinner, so a pull-to-refresh ends when
 * the new list arrives.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmerex.koreamapv2.R;
import app.ui.base.adapter.ListItem;
import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;

import java.util.List;

/**
 * 좋아요 리스트를 observe
 */
public final class FavoriteListObserver implements Observer<List<? extends ListItem>> {
    public final FavoriteListActivity activity;

    public FavoriteListObserver(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends ListItem> list) {
        activity.showLoading(false);
        activity.getRecyclerAdapter().updateItems(list);
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipe)).setRefreshing(false);
    }
}
