/*
 * Reloads the favorite history through the view model on a swipe-to-refresh; FavoriteListObserver
 * stops the spinner when a new list is emitted.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;

public final class FavoriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavoriteListActivity activity;

    public FavoriteRefreshListener(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.getViewModel3().getFavoriteHistory();
    }
}
