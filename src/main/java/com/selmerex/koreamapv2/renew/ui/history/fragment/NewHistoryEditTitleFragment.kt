/*
 * Drives the title step of editing a history entry: it shares the host activity's
 * NewHistoryEditViewModel through Koin, observes historyData, and passes this fragment or its
 * binding to listener classes for the submit button and the text field.
 */
package com.selmerex.koreamapv2.renew.ui.history.fragment

import app.databinding.FragmentNewHistoryEditTitleBinding
import app.region.ui.action.BindingFragment
import app.history.edit.listener.AddEditTextWatcherAction
import app.history.edit.listener.TitleNextClickListener
import app.history.edit.listener.TitleObserver
import app.ui.dialog.TextChangeWatcher
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewHistoryEditTitleFragment : BindingFragment<FragmentNewHistoryEditTitleBinding>() {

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
        return R.layout.fragment_new_history_edit_title
    }

    override fun loadData() {

        val binding = this.binding
        // The observer is bound to the fragment's lifecycle, not to its view's.
        viewModel.historyData.observe(this, TitleObserver(this))

        binding.apply {

            submitButton.setOnClickListener(TitleNextClickListener(this@NewHistoryEditTitleFragment))

            // the action registers its callbacks on the watcher before it is attached
            memoEditText.addTextChangedListener(
                TextChangeWatcher().also {
                    // Inside apply, this is the binding, not the fragment.
                    AddEditTextWatcherAction(this).invoke(it)
                }
            )

        }

    }

}
