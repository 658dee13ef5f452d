/*
 * Fills an Intent with the history key and user id of a RegionAction, for use as an (Intent) ->
 * Unit initializer.
 */
package app.dashboard.ad

import android.content.Intent
import app.region.ui.action.RegionAction

class HistoryIntentInitializer(private val action: RegionAction?) : (Intent) -> Unit {
    /**
     * The action must be a HistoryAction.Detail, because null or any other subtype makes the cast
     * throw.
     */
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "EXTRA_HISTORY_KEY",
            (action as RegionAction.HistoryAction.Detail).historyKey
        )
        intent.putExtra("EXTRA_USER_ID", (action as RegionAction.HistoryAction.Detail).userId)
    }
}
