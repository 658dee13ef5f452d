/*
 * RxJava error consumer for history writing. It prints the throwable's stack trace and turns off
 * the activity's loading indicator, so a failure does not leave the screen in its loading state.
 */
package app.ui.listener;

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;

import io.reactivex.functions.Consumer;

public final class HistoryWriteErrorConsumer implements Consumer {
   public final HistoryWriteActivity activity;

   public HistoryWriteErrorConsumer(HistoryWriteActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      HistoryWriteActivity activity = this.activity;
      Throwable e = (Throwable) value;
      e.printStackTrace();
      activity.showLoading(false);
   }
}
