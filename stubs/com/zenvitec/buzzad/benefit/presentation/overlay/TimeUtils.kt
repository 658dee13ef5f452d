// Stand-in for the rewards SDK: time in whole seconds, as the overlay stores it.
package com.zenvitec.buzzad.benefit.presentation.overlay

object TimeUtils {
    val currentTimestamp: Int
        get() = (System.currentTimeMillis() / 1000).toInt()

    fun getElapsedTimeFrom(timestamp: Int): Int = currentTimestamp - timestamp
}
