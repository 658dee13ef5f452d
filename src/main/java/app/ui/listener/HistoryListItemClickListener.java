/*
 * Opens the region detail screen from a history list item when the activity allows it, and
 * otherwise shows the unavailable message.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;
import com.selmerex.koreamapv2.ui.activity.RegionDetailActivity;

public final class HistoryListItemClickListener implements View.OnClickListener {
   public final HistoryListActivity activity;

   public HistoryListItemClickListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HistoryListActivity activity = this.activity;
      if (activity.canOpenRegionDetail()) {
         // The putter fills the intent's extras before launch. Request code 3013 is the code the
         // activity receives with the detail screen's result.
         HistoryRegionIntentPutter setup = new HistoryRegionIntentPutter(activity);
         Intent intent = new Intent(activity, RegionDetailActivity.class);
         setup.invoke(intent);
         activity.startActivityForResult(intent, 3013, null);
      } else {
         activity.showUnavailableMessage();
      }
   }
}
