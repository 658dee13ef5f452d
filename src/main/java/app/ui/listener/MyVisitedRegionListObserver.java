/*
 * Passes each list emitted for MyVisitedRegionActivity to its recycler adapter through
 * updateItems; there is no loading or empty-list handling, so an empty list is passed on
 * unchanged.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ui.base.adapter.ListItem;
import com.selmerex.koreamapv2.ui.activity.MyVisitedRegionActivity;

import java.util.List;

public final class MyVisitedRegionListObserver implements Observer<List<? extends ListItem>> {
    public final MyVisitedRegionActivity activity;

    public MyVisitedRegionListObserver(MyVisitedRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends ListItem> list) {
        activity.getRecyclerAdapter().updateItems(list);
    }
}
