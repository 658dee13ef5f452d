/*
 * Prepares an intent to open a history detail by its key, using clear-top navigation.
 */
package app.ui.listener

import android.content.Intent

internal class HistoryDetailIntentSetter(
    private val historyKey: String
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The assignment overwrites any flags that were set before.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(
            "key.history.detail.key",
            historyKey
        )
    }
}
