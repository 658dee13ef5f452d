/*
 * Launches the region detail screen from the history list with extras set by the put-extra helper,
 * under the same request code 3013 as the item click path.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

public final class HistoryListRegionDetailClickListener implements View.OnClickListener {
   public final HistoryListActivity activity;

   public HistoryListRegionDetailClickListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Unlike the item click handler, this handler runs no availability check, so the detail
      // screen opens on every click.
      HistoryListActivity activity = this.activity;
      PutRegionDetailExtra setup = new PutRegionDetailExtra(activity);
      Intent intent = new Intent(activity, RegionDetailActivity.class);
      setup.invoke(intent);
      activity.startActivityForResult(intent, 3013, null);
   }
}
