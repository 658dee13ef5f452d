/*
 * Intent initializer that puts the fragment's region, read at invocation time, under the history
 * extra key.
 */
package app.ui.region

import android.content.Intent

internal class HistoryIntentInitializer(private val fragment: RegionBottomSheetFragment) : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        intent.putExtra("key_history_region_data", fragment.region)
    }
}
