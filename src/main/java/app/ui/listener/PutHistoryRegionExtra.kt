/*
 * Intent setup block that stores the list view model's selected region under
 * key_history_region_data.
 */
package app.ui.listener

import android.content.Intent
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

class PutHistoryRegionExtra(private val activity: HistoryListActivity) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key_history_region_data", activity.viewModel.selectRegion)
    }

}
