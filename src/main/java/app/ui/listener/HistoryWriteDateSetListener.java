/*
 * Takes the date picked in the write screen's date dialog, stores it in the view model as a Date,
 * and shows it in the banner title.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity;

import java.text.SimpleDateFormat;

public final class HistoryWriteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final HistoryWriteActivity activity;

    public HistoryWriteDateSetListener(HistoryWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker gives a zero-based month, with January as 0, and it is passed to
        // convertStringToDate unchanged.
        activity.getViewModel().setSelectDate(activity.getViewModel().convertStringToDate(year, month, dayOfMonth));
        // The pattern gives a four-digit year, then a two-digit month and day, separated by
        // slashes.
        activity.getBinding().bannerTitleView.setText(new SimpleDateFormat("yyyy/MM/dd").format(activity.getViewModel().getSelectDate()));
    }
}
