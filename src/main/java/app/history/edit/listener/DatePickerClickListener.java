/*
 * Opens a Material date range picker seeded from the history dates in the view model, and passes
 * the confirmed range to DateRangePickerListener. Start and end are each read as epoch
 * milliseconds from the history data. Each falls back to the current time when the data or its
 * date is absent, so the picker always gets a full selection.
 */
package app.history.edit.listener;

import android.view.View;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditDateFragment;
import com.selmerex.koreamapv2.renew.vo.HistoryEdit;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final NewHistoryEditDateFragment fragment;

    public DatePickerClickListener(NewHistoryEditDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HistoryEdit historyEdit$ExitApp = fragment.getViewModel().getHistoryData().getValue();
        Date startDate = historyEdit$ExitApp != null ? historyEdit$ExitApp.getStartDate() : null;
        Long start = startDate != null ? startDate.getTime() : null;
        if (start == null) {
            start = Calendar.getInstance().getTimeInMillis();
        }

        Long end = null;
        HistoryEdit endHistoryEdit = fragment.getViewModel().getHistoryData().getValue();
        Date value;
        if (endHistoryEdit != null && (value = endHistoryEdit.getEndDate()) != null) {
            end = value.getTime();
        }
        // Example: a history with a start date but no end date gives a range from that start to
        // now.
        if (end == null) {
            end = Calendar.getInstance().getTimeInMillis();
        }
        // The calendar opens on the month of start rather than on today.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker().setCalendarConstraints(
                        new CalendarConstraints.Builder().setOpenAt(start).build()
                );

        builder.setSelection(new Pair<Long, Long>(start, end));
        MaterialDatePicker<Pair<Long, Long>> datePicker = builder
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .setTitleText(R.string.history_edit_title_date_picker)
                .build();

        datePicker.addOnPositiveButtonClickListener(new DateRangePickerListener(this.fragment));
        // Shown through the child fragment manager of the date fragment, using the picker's own
        // toString as the tag.
        datePicker.show(fragment.getChildFragmentManager(), datePicker.toString());
    }
}
