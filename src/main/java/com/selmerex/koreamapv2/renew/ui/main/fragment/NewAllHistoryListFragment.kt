/*
 * Shows the full history list in a vertical RecyclerView, with the view model backing both the
 * adapter and the data binding. A coroutine started at construction waits for the CREATED state,
 * then flags a reload, adds a loading row and loads history. loadData binds the views and
 * registers observers for the temporary list, the history list and navigation events. A successful
 * result for request code 702 clears the list and repeats the loading sequence.
 */
package com.selmerex.koreamapv2.renew.ui.main.fragment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentNewAllHistoryListBinding
import app.region.ui.action.BindingFragment
import history.list.AllHistoryAdapter
import app.dashboard.ad.AllHistoryListObserver
import app.dashboard.ad.AllHistoryListSyncObserver
import app.dashboard.ad.HistoryActionObserver
import app.dashboard.ad.HistoryScrollListener
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewAllHistoryListFragment : BindingFragment<FragmentNewAllHistoryListBinding>() {
    /**
     * Lazy because the adapter is declared above viewModel. An eager initializer would run before
     * viewModel's delegate exists and fail on access.
     */
    val adapter by lazy { AllHistoryAdapter(viewModel) }
    val viewModel by viewModel<NewAllHistoryListViewModel>()
    /**
     * Set to true before each load starts here. Nothing in this class sets it back to false.
     */
    var reloadRequested = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Runs in the constructor, before the fragment is attached. whenStateAtLeast suspends until
     * CREATED, so the adapter and view model are touched only once the lifecycle allows.
     */
    init {
        launch(coroutineContext) {
            lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                reloadRequested = true
                adapter.addLoading()
                viewModel.loadHistory()
            }
        }
    }


    override fun loadData() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@NewAllHistoryListFragment
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(HistoryScrollListener(this))
        viewModel.tempList.observe(
            this, AllHistoryListSyncObserver(this, viewModel)
        )
        viewModel.historyList.observe(
            this@NewAllHistoryListFragment,
            AllHistoryListObserver(this@NewAllHistoryListFragment)
        )
        viewModel.appNavigator.observe(
            this@NewAllHistoryListFragment,
            HistoryActionObserver(this@NewAllHistoryListFragment)
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a non-OK result, is only passed to the superclass.
        if (requestCode == 702 && resultCode == Activity.RESULT_OK) {
            reloadRequested = true
            // Follows the same steps as init, but clears the view model's list first so the reload
            // starts empty.
            launch(coroutineContext) {
                viewModel.clearList()
                adapter.addLoading()
                viewModel.loadHistory()
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_new_all_history_list

}
