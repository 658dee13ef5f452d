/*
 * Holds watermark styling, with size and padding given as fractions of the width. With the
 * defaults, a width of 1000 gives text size 40 and padding 30.
 */
package app.ui.common

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt

data class WatermarkOptions(
    val corner: Corner = Corner.BOTTOM_RIGHT,
    val textSizeToWidthRatio: Float = 0.04f,
    val paddingToWidthRatio: Float = 0.03f,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val shadowColor: Int? = null,
    val typeface: Typeface? = null,
    val opacity: Float = 1f,
)
