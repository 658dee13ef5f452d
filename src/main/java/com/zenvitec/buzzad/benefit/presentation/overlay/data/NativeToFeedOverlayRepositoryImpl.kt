/*
 * Implements the domain repository by passing timestamp reads and writes unchanged to the injected
 * data source, with no caching or conversion.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.data

import com.zenvitec.buzzad.benefit.presentation.overlay.domain.NativeToFeedOverlayRepository

class NativeToFeedOverlayRepositoryImpl(
    private val dataSource: NativeToFeedOverlayDataSource
) : NativeToFeedOverlayRepository {

    override fun loadLastShownTimestamp(): Int {
        return dataSource.loadLastShownTimestamp()
    }

    override fun saveLastShownTimestamp(timestamp: Int) {
        dataSource.saveLastShownTimestamp(timestamp)
    }
}
