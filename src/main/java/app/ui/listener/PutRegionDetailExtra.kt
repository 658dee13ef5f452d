/*
 * Intent setup block that puts the list view model's selected region into the intent under
 * key_region_detail_data.
 */
package app.ui.listener

import android.content.Intent
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

class PutRegionDetailExtra(private val activity: HistoryListActivity) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key_region_detail_data", activity.viewModel.selectRegion)
    }

}
