/*
 * Puts the view model's current region into the intent as a Serializable extra; a null region is
 * stored as null.
 */
package app.history.listeners

import android.content.Intent
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import java.io.Serializable

internal class HistoryListRegionIntent(private val activity: NewHistoryListActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("param_select_region", activity.viewModel.region.value as Serializable?)
    }
}
