/*
 * Gives the presenter its timestamp load and save operations, passing each straight through to the
 * repository.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.domain

class NativeToFeedOverlayUseCase(private val nativeToFeedOverlayRepository: NativeToFeedOverlayRepository) {
    fun loadLastShownTimestamp(): Int = nativeToFeedOverlayRepository.loadLastShownTimestamp()

    fun saveLastShownTimestamp(timestamp: Int) {
        nativeToFeedOverlayRepository.saveLastShownTimestamp(timestamp)
    }
}
