/*
 * Receives each new history list from observed data, pushes it into the activity's recycler
 * adapter, and toggles the empty view.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;
import app.ui.base.adapter.BaseAdapter;
import app.history.adapter2.HistoryListAdapter;

import java.util.List;

public final class HistoryListObserver implements Observer {
   public final HistoryListActivity activity;

   public HistoryListObserver(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      HistoryListActivity activity = this.activity;
      List list = (List) value;
      BaseAdapter adapter = (HistoryListAdapter) activity.getRecyclerAdapter();
      adapter.updateItems(list);
      // The empty view follows the list just applied, so an empty emission both clears the items
      // and shows the empty state.
      activity.updateEmptyView(list.isEmpty());
   }
}
