/*
 * Sends a click on the favorites screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.selmerex.koreamapv2.ui.activity.FavoriteListActivity;

public final class FavoriteBackClickListener implements View.OnClickListener {
    public final FavoriteListActivity activity;

    public FavoriteBackClickListener(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
