/*
 * Provides View helpers for visibility, debounced clicks, relative compound drawables and a
 * fade-in.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

internal fun View.toVisible(isVisible: Boolean) {
    // Hiding here means GONE, so the view gives up its layout space; toInVisible uses INVISIBLE,
    // which keeps that space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

internal fun View.toInVisible(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * A click listener that ignores taps within 600 ms of the last accepted one.
 */
internal fun View.setOnClickWithDebounce(interval: Long = 600L, action: () -> Unit) {
    // lastClick is captured per listener, so each call gets its own window; the first tap passes
    // because time since boot already exceeds the interval.
    var lastClick = 0L
    this.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action()
        }
    }
}

internal fun TextView.compoundDrawablesWithIntrinsicBounds(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

internal object AnimationExtension {
    fun View.fadeIn(duration: Long) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate().alpha(1f).setDuration(duration).start()
    }
}
