/*
 * Copies the history key and user id from a Detail action into intent extras; any other
 * RegionAction fails the cast.
 */
package app.history.listeners

import android.content.Intent
import app.region.ui.action.RegionAction

class HistoryKeyIntentBuilder(private val historyItem: RegionAction) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("EXTRA_HISTORY_KEY", (historyItem as RegionAction.HistoryAction.Detail).historyKey)
        intent.putExtra("EXTRA_USER_ID", (historyItem as RegionAction.HistoryAction.Detail).userId)
    }
}
