package com.selmerex.koreamapv2.ui.activity

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.transition.TransitionManager
import app.databinding.ActivityHistoryListBinding
import app.history.adapter2.HistoryListAdapter
import app.ui.base.BaseListActivity
import app.ui.listener.DeleteHistoryConfirmListener
import app.ui.listener.HistoryDetailLauncher
import app.ui.listener.HistoryListBannerCloseClickListener
import app.ui.listener.HistoryListItemClickListener
import app.ui.listener.HistoryListObserver
import app.ui.listener.HistoryListRegionDetailClickListener
import app.ui.listener.HistoryListWriteRunnable
import app.ui.listener.OpenHistoryWriteAction
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.HistoryListViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Histories of the region passed as "key_history_region_data" (from the region bottom sheet).
 * Rows open the detail, their menu edits or deletes. A history is saved only for a region that
 * has a colour, so the write button and the banner shown while the list is empty go through the
 * region's colour editor (3013), after which the write screen (4564) opens.
 */
class HistoryListActivity : BaseListActivity<ActivityHistoryListBinding, HistoryListAdapter>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel: HistoryListViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_history_list

    override fun createAdapter(): HistoryListAdapter {
        return HistoryListAdapter().apply {
            onItemClickListener = HistoryDetailLauncher(this@HistoryListActivity, this)
            onEditClick = OpenHistoryWriteAction(this@HistoryListActivity)
            onDeleteClick = DeleteHistoryConfirmListener(this@HistoryListActivity, this)
        }
    }

    override fun onRecyclerReady() {
        setSupportActionBar(binding.toolbar)
        setupToolbar()

        lifecycle.addObserver(viewModel)
        viewModel.selectRegion = intent?.extras?.getSerializable("key_history_region_data") as? MapRegion
        supportActionBar?.title = StringBuilder()
            .append(AppUtils.getRegionNameForCode(viewModel.selectRegion?.code.orEmpty()))
            .append('@')
            .append(viewModel.selectRegion?.name)
            .toString()

        with(binding) {
            AppUtils.loadTestBanner(adView)
            btnWriteHistory.setOnClickListener(HistoryListItemClickListener(this@HistoryListActivity))
            btnBannerCancel.setOnClickListener(HistoryListBannerCloseClickListener(this@HistoryListActivity))
            btnBannerAction.setOnClickListener(HistoryListRegionDetailClickListener(this@HistoryListActivity))
        }

        viewModel.liveHistory.observe(this, HistoryListObserver(this))
        loadHistories()
    }

    private fun loadHistories() {
        // Without a region there is nothing to list.
        viewModel.selectRegion?.let { region ->
            showLoading(true)
            viewModel.selectHistoryList(region.code.orEmpty(), region.name.orEmpty())
        }
    }

    /**
     * The colour editor and the write screen need the region this list belongs to.
     */
    fun canOpenRegionDetail(): Boolean = viewModel.selectRegion?.code != null

    fun showUnavailableMessage() {
        showSnackbar(R.string.message_you_need_region_select)
    }

    fun showBanner(show: Boolean) {
        TransitionManager.beginDelayedTransition(binding.bannerMessage, null)
        if (show) AppUtils.show(binding.bannerMessage) else AppUtils.hide(binding.bannerMessage)
    }

    fun updateEmptyView(isEmpty: Boolean) {
        showLoading(false)
        emptyStub?.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        showBanner(isEmpty)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The region now has a colour, so a history can be written for it.
            3013 -> if (resultCode == RESULT_OK) binding.root.post(HistoryListWriteRunnable(this))
            // RESULT_OK for a new history, 100 for an edited one.
            4564 -> if (resultCode == RESULT_OK || resultCode == 100) loadHistories()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
