/*
 * Shows the date step of the history edit flow. loadData attaches click listeners to the
 * date-select and next buttons, then reads the start and end dates from the view model shared with
 * the hosting activity. It writes them into the input field as one Korean-formatted range
 * separated by " ~ ". The next button is enabled whatever the dates are.
 */
package com.selmerex.koreamapv2.renew.ui.history.fragment

import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import app.databinding.FragmentNewHistoryEditDateBinding
import app.region.ui.action.BindingFragment
import app.history.edit.listener.DatePickerClickListener
import app.history.edit.listener.DateNextClickListener
import app.util.AppUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

class NewHistoryEditDateFragment : BindingFragment<FragmentNewHistoryEditDateBinding>() {
    // Shared with the hosting activity
    val viewModel: NewHistoryEditViewModel by sharedViewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_new_history_edit_date

    override fun loadData() {
        binding.btnSelectDate.setOnClickListener(DatePickerClickListener(this))
        binding.btnNext.setOnClickListener(DateNextClickListener(this))

        // If historyData or either date is null, the current time stands in, so a new history
        // shows today ~ today.
        val startDate = viewModel.historyData.value?.startDate ?: Date()
        val endDate = viewModel.historyData.value?.endDate ?: Date()

        binding.inputSelectDate.editText?.setText(AppUtils.formatDateKorean(startDate) + " ~ " + AppUtils.formatDateKorean(endDate))

        binding.btnNext.isEnabled = true
    }
}
