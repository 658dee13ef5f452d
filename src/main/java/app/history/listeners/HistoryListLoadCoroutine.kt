/*
 * Loads the history list through the activity's view model, then titles the toolbar with the
 * region's name.
 */
package app.history.listeners

import app.databinding.ActivityNewHistoryListBinding
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.vo.LocalRegion

internal suspend fun historyListLoadCoroutine(activity: NewHistoryListActivity, region: LocalRegion) {
    val viewModel = activity.viewModel
    viewModel.getHistoryList()
    val binding = activity.binding as ActivityNewHistoryListBinding
    // Runs only after getHistoryList has returned.
    binding.toolbar.title = region.name
}
