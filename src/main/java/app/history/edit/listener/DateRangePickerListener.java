/*
 * Takes the range confirmed in the date picker, stores it in the view model, shows it in the date
 * field and enables the next button. The selection is cast to a Pair whose two ends are read as
 * Long epoch milliseconds.
 */
package app.history.edit.listener;

import android.widget.EditText;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditDateFragment;

import app.util.AppUtils;

import java.util.Date;

public final class DateRangePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final NewHistoryEditDateFragment fragment;

    public DateRangePickerListener(NewHistoryEditDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        Pair selection$ExitApp = (Pair) selection;
        // A missing bound falls back to the epoch
        Date startDate = new Date(((Long) selection$ExitApp.first != null ? (Long) selection$ExitApp.first : 0L));
        Date endDate = new Date(((Long) selection$ExitApp.second != null ? (Long) selection$ExitApp.second : 0L));
        this.fragment.getViewModel().setDate(startDate, endDate);
        TextInputLayout layout = this.fragment.getBinding().inputSelectDate;
        EditText editText = layout.getEditText();
        if (editText != null) {
            // Both ends are formatted with AppUtils.formatDateKorean and joined with a tilde, as
            // in start ~ end.
            editText.setText(AppUtils.formatDateKorean(startDate) + " ~ " + AppUtils.formatDateKorean(endDate));
        }
        // The button is enabled only after setDate, so the dates are already stored when the user
        // can move on.
        this.fragment.getBinding().btnNext.setEnabled(true);
    }
}
