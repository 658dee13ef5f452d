/*
 * Copies the history key of the adapter row at a fixed position into an intent, under the same
 * extra name that HistoryDetailIntentSetter uses.
 */
package app.ui.listener

import android.content.Intent
import app.history.adapter2.HistoryListAdapter
import app.history.model.History

internal class HistoryDetailKeyPutter(
    private val adapter: HistoryListAdapter,
    private val position: Int
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The item is read when the putter is invoked, and it must be a History or the cast
        // throws.
        val history = adapter.getItem(position) as History
        intent.putExtra(
            "key.history.detail.key",
            history.historyKey
        )
    }
}
