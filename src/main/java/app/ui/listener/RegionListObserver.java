/*
 * Feeds each region list from observed data into the select-region screen's recycler adapter.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.selmerex.koreamapv2.ui.activity.SelectRegionActivity;
import app.history.adapter2.RegionAdapter;

import java.util.List;

public final class RegionListObserver implements Observer {
   public final SelectRegionActivity activity;

   public RegionListObserver(SelectRegionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      SelectRegionActivity activity = this.activity;
      List list = (List) value;
      // The cast requires the activity's recycler adapter to be a RegionAdapter. Any other adapter
      // throws ClassCastException on the first emission.
      RegionAdapter adapter = (RegionAdapter) activity.getRecyclerAdapter();
      adapter.updateItems(list);
   }
}
