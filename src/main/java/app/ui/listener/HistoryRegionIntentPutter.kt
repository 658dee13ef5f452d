/*
 * Adds the view model's selected region to an intent under key_region_detail_data, reading it at
 * the moment the intent is filled.
 */
package app.ui.listener

import android.content.Intent
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

internal class HistoryRegionIntentPutter(
    private val activity: HistoryListActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "key_region_detail_data",
            activity.viewModel.selectRegion
        )
    }
}
