/*
 * Observes a Boolean loading flag for the favorites screen but ignores its value: every emission,
 * true or false, hides the loading indicator.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;

public final class FavoriteLoadingObserver implements Observer<Boolean> {
    public final FavoriteListActivity activity;

    public FavoriteLoadingObserver(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean value) {
        activity.showLoading(false);
    }
}
