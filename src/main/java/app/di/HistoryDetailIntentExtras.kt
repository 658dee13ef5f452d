package app.di

import android.content.Intent

// Puts the key of the history entry to show into the detail screen's intent.
class HistoryDetailIntentExtras(@JvmField val historyDetailKey: String) : (Intent) -> Unit {
    /**
     * The extra key must match the key the detail screen reads, or it receives no history key.
     */
    override fun invoke(intent: Intent) {
        intent.putExtra("key.history.detail.key", historyDetailKey)
    }
}
