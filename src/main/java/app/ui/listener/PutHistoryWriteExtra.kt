/*
 * Fills an intent for the write screen with the view model's selected region and with the History
 * at the stored position, each under its own key.
 */
package app.ui.listener

import android.content.Intent
import app.history.adapter2.HistoryListAdapter
import app.history.model.History
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

class PutHistoryWriteExtra(private val activity: HistoryListActivity, private val position: Int) : (Intent) ->
Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key_history_region_data", activity.viewModel.selectRegion)
        // Throws ClassCastException if the adapter is not a HistoryListAdapter or if that item is
        // not a History.
        intent.putExtra("key_history_write_data", (activity.recyclerAdapter as HistoryListAdapter).getItem(position) as History)
    }

}
