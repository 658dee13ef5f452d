/*
 * Puts the bound item's historyKey into the intent under key.history.detail.key, or null when the
 * binding holds no item.
 */
package app.history.adapter2

import android.content.Intent
import app.databinding.VhFavoriteListBinding

class HistoryDetailIntentExtras(private val binding: VhFavoriteListBinding) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("key.history.detail.key", binding.mItem?.historyKey)
    }
}
