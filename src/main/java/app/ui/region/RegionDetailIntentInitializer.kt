/*
 * Intent initializer that puts the fragment's current region under the region detail extra key.
 */
package app.ui.region

import android.content.Intent

internal class RegionDetailIntentInitializer(private val fragment: RegionBottomSheetFragment) : (Intent) -> Unit {
    override operator fun invoke(intent: Intent) {
        intent.putExtra("key_region_detail_data", fragment.region)
    }
}
