/*
 * Runnable that opens the history write screen from the history list, with extras set by the
 * region helper. It uses request code 4564, so its result arrives under a different code than the
 * 3013 detail results.
 */
package app.ui.listener;

import android.content.Intent;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;

public final class HistoryListWriteRunnable implements Runnable {
   public final HistoryListActivity activity;

   public HistoryListWriteRunnable(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      HistoryListActivity activity = this.activity;
      PutHistoryRegionExtra setup = new PutHistoryRegionExtra(activity);
      Intent intent = new Intent(activity, HistoryWriteActivity.class);
      setup.invoke(intent);
      activity.startActivityForResult(intent, 4564, null);
   }
}
