/*
 * Observer that turns a RegionAction.HistoryAction.Detail emission into navigation from the
 * history list to NewHistoryDetailActivity. That activity is started for a result under request
 * code 702, so its result returns to the list activity with that code.
 */
package app.history.listeners;

import android.content.Intent;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity;
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity;

import app.region.ui.action.RegionAction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DetailNavObserver implements Observer {
    public final NewHistoryListActivity activity;

    public DetailNavObserver(NewHistoryListActivity newHistoryListActivity) {
        this.activity = newHistoryListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentActivity fragmentActivity = this.activity;
        int initialState = NewHistoryListActivity.initialState;
        Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
        if (obj instanceof RegionAction.HistoryAction.Detail) {
            // HistoryKeyIntentBuilder fills the intent from the Detail action. Any other action type
            // is ignored.
            HistoryKeyIntentBuilder intentSetup = new HistoryKeyIntentBuilder((RegionAction) obj);
            Intent intent = new Intent(fragmentActivity, NewHistoryDetailActivity.class);
            // The intent is filled before the launch because it is delivered in the state it has
            // when startActivityForResult is called.
            intentSetup.invoke(intent);
            // A null options bundle starts the activity with default launch options.
            fragmentActivity.startActivityForResult(intent, 702, null);
        }
    }
}
