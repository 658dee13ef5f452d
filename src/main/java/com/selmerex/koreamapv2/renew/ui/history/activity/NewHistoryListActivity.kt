/*
 * Shows the history list for a region, with a toolbar back action, a floating button for new
 * entries, and a vertical RecyclerView. Its adapter is built lazily from this activity and the
 * view model. onCreate attaches observers to the view model's region, historyList and
 * appNavigator, then passes along the region from the intent when one is present. A result with
 * request code 702 and RESULT_OK reloads the list in a coroutine.
 */
package com.selmerex.koreamapv2.renew.ui.history.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityNewHistoryListBinding
import app.region.ui.action.BindingActivity
import app.history.adapter.HistoryListHolder
import app.history.listeners.DetailNavObserver
import app.history.listeners.HistoryBackClickListener
import app.history.listeners.ListLoadedObserver
import app.history.listeners.NewHistoryClickListener
import app.history.listeners.RegionLoadedObserver
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewHistoryListActivity : BindingActivity<ActivityNewHistoryListBinding>() {
    val viewModel: NewHistoryListViewModel by viewModel()
    /**
     * The adapter is created on first read, which happens in onCreate when it is assigned to the
     * RecyclerView.
     */
    val adapterLazy = lazy {
        HistoryListHolder(this, viewModel)
    }
    private val adapter by adapterLazy

    override fun getLayoutId(): Int = R.layout.activity_new_history_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setSupportActionBar(binding.toolbar)

        binding.apply {
            toolbar.setNavigationOnClickListener(HistoryBackClickListener(this@NewHistoryListActivity))
            fab.setOnClickListener(NewHistoryClickListener(this@NewHistoryListActivity))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NewHistoryListActivity, LinearLayoutManager.VERTICAL, false)
            // The qualified this is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@NewHistoryListActivity.adapter
        }

        viewModel.apply {
            region.observe(this@NewHistoryListActivity, RegionLoadedObserver(this@NewHistoryListActivity))
            historyList.observe(this@NewHistoryListActivity, ListLoadedObserver(this@NewHistoryListActivity))
            appNavigator.observe(this@NewHistoryListActivity, DetailNavObserver(this@NewHistoryListActivity))
        }

        (intent?.getSerializableExtra("param_select_region") as? LocalRegion)?.let { parameterRegion ->
            viewModel.setRegion(parameterRegion)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and any other request code only reach super, and the list is not
        // reloaded.
        if(requestCode == 702 && resultCode == Activity.RESULT_OK) {
            launch(coroutineContext) {
                viewModel.getHistoryList()
            }
        }
    }

    companion object {
        const val initialState = 0
    }
}
