// Stand-in for the rewards SDK: where the overlay's last shown time is kept.
package com.zenvitec.buzzad.benefit.presentation.overlay.data

interface NativeToFeedOverlayDataSource {
    fun loadLastShownTimestamp(): Int
    fun saveLastShownTimestamp(timestamp: Int)
}
