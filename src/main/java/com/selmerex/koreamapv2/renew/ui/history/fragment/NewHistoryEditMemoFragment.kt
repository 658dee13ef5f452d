/*
 * Drives the memo step of editing a history entry: it shares the host activity's
 * NewHistoryEditViewModel through Koin, observes historyData, and passes this fragment or its
 * binding to listener classes for the next button and the memo field.
 */
package com.selmerex.koreamapv2.renew.ui.history.fragment

import app.databinding.FragmentNewHistoryEditMemoBinding
import app.region.ui.action.BindingFragment
import app.history.edit.listener.AddTextWatcherAction
import app.history.edit.listener.MemoNextClickListener
import app.history.edit.listener.MemoObserver
import app.ui.dialog.TextChangeWatcher
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewHistoryEditMemoFragment : BindingFragment<FragmentNewHistoryEditMemoBinding>() {

    /**
     * Kept as a public field so the lazy holder itself can be reached from outside; viewModel
     * below reads through it.
     */
    @JvmField
    val viewModelDelegate: Lazy<NewHistoryEditViewModel> = sharedViewModel()
    private val viewModel: NewHistoryEditViewModel by viewModelDelegate

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_history_edit_memo
    }

    override fun loadData() {

        val binding = this.binding
        // The observer is bound to the fragment's lifecycle, not to its view's.
        viewModel.historyData.observe(this, MemoObserver(this))

        binding.apply {

            nextButton.setOnClickListener(MemoNextClickListener(this@NewHistoryEditMemoFragment))

            // the action registers its callbacks on the watcher before it is attached
            memoEditText.addTextChangedListener(
                TextChangeWatcher().also {
                    // Inside apply, this is the binding, not the fragment.
                    AddTextWatcherAction(this).invoke(it)
                }
            )

        }

    }

}
