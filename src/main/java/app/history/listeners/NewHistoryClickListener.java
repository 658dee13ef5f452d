/*
 * Click handler that opens NewHistoryEditActivity from the history list, with the intent filled by
 * HistoryListRegionIntent using the list activity.
 */
package app.history.listeners;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity;
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NewHistoryClickListener implements View.OnClickListener {
    public final NewHistoryListActivity activity;

    public NewHistoryClickListener(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void onClick(View view) {
        NewHistoryListActivity newHistoryListActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        Intrinsics.checkNotNullParameter(newHistoryListActivity, "this$0");
        HistoryListRegionIntent intentSetup = new HistoryListRegionIntent(newHistoryListActivity);
        Intent intent = new Intent(newHistoryListActivity, NewHistoryEditActivity.class);
        intentSetup.invoke(intent);
        // A negative request code makes Android treat this like a plain startActivity, so no
        // result is returned to the list activity when the edit screen finishes.
        newHistoryListActivity.startActivityForResult(intent, -1, null);
    }
}
