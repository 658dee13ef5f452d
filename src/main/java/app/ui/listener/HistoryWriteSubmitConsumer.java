/*
 * Receives the list produced by an earlier RxJava step. When a date has been selected, it asks the
 * view model to insert a history entry built from the captured memo's title and text, that list,
 * and the date. Two actions bound to the activity are handed over with the insert.
 */
package app.ui.listener;

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;
import com.selmerex.koreamapv2.viewmodel.HistoryWriteViewModel;
import app.history.model.HistoryMemo;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;

public final class HistoryWriteSubmitConsumer implements Consumer {
   public final HistoryWriteActivity activity;
   public final HistoryMemo inputItem;

   public HistoryWriteSubmitConsumer(HistoryWriteActivity activity, HistoryMemo inputItem) {
      this.activity = activity;
      this.inputItem = inputItem;
   }

   @Override
   public final void accept(Object value) {
      HistoryWriteActivity activity = this.activity;
      HistoryMemo inputItem = this.inputItem;
      List list = (List) value;
      Date selectDate = activity.getViewModel().getSelectDate();
      // Without a selected date, nothing is inserted and neither action is passed on, so the call
      // ends silently.
      if (selectDate != null) {
         HistoryWriteViewModel model = activity.getViewModel();
         String title = inputItem.getTitle();
         String content = inputItem.getMemo();
         model.insertHistory(title, content, selectDate, list, new ForwardHistoryWriteAction(activity), new ClearHistoryWriteAction(activity));
      }
   }
}
