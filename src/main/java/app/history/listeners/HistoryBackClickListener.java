/*
 * Click handler that routes a tap to the history list activity's onBackPressed, so the view
 * behaves like the system back key.
 */
package app.history.listeners;

import android.view.View;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBackClickListener implements View.OnClickListener {
    public final NewHistoryListActivity activity;

    public HistoryBackClickListener(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void onClick(View view) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        // Throws when the activity reference is null, before any navigation happens.
        Intrinsics.checkNotNullParameter(newHistoryListActivity, "this$0");
        newHistoryListActivity.onBackPressed();
    }
}
