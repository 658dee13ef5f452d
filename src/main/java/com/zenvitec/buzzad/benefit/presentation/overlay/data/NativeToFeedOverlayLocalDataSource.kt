/*
 * Stores the overlay's last-shown timestamp as an Int in the injected DataStore under one fixed
 * key.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.core.io.DataStore

class NativeToFeedOverlayLocalDataSource(private val dataStore: DataStore) :
    NativeToFeedOverlayDataSource {
    /**
     * A missing value comes back as null and is read as 0.
     */
    override fun loadLastShownTimestamp(): Int =
        dataStore.get(KEY_LAST_SHOWN_TIMESTAMP, Int::class.java) ?: 0

    override fun saveLastShownTimestamp(timestamp: Int) {
        dataStore.set(KEY_LAST_SHOWN_TIMESTAMP, timestamp)
    }

    companion object {
        const val KEY_LAST_SHOWN_TIMESTAMP =
            "com.zenvitec.buzzad.benefit.presentation.feedoverlay.KEY_LAST_SHOWN_TIMESTAMP"
    }
}
