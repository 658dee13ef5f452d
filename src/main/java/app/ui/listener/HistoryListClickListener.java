/*
 * Click handler for the history list screen that only asks the activity to show its unavailable
 * message, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.selmerex.koreamapv2.ui.activity.HistoryListActivity;

public final class HistoryListClickListener implements View.OnClickListener {
   public final HistoryListActivity activity;

   public HistoryListClickListener(HistoryListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showUnavailableMessage();
   }
}
