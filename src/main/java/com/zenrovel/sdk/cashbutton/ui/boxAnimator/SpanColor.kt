/*
 * Paints the characters it spans in a colour set from outside. It starts transparent, so they stay
 * invisible until setColor is first called.
 */
package com.zenrovel.sdk.cashbutton.ui.boxAnimator

import android.graphics.Color
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** The colour of one character of an animated text. */
internal class SpanColor : CharacterStyle(), UpdateAppearance {

    private var color = Color.TRANSPARENT

    fun setColor(color: Int) {
        this.color = color
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}
