/*
 * Opens a date picker preset to today's date when the history write screen's date control is
 * clicked, and passes the chosen date to the set listener.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;

import java.util.Calendar;

public final class HistoryWriteDateClickListener implements View.OnClickListener {
   public final HistoryWriteActivity activity;

   public HistoryWriteDateClickListener(HistoryWriteActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HistoryWriteActivity activity = this.activity;
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so January passes as
      // 0 with no adjustment.
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      new DatePickerDialog(activity, new HistoryWriteDateSetListener(activity), year, month, day).show();
   }
}
