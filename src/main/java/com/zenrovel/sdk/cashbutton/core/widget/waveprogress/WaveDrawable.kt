/*
 * Redraws on every level change and keeps redrawing while the box is partly full, shifting the
 * wave by waveSpeed pixels each frame. Each draw paints the image dimmed, then erases everything
 * above a sine line from a second copy of the image and paints that copy at full strength over the
 * first.
 */
package com.zenrovel.sdk.cashbutton.core.widget.waveprogress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlin.math.sin

/**
 * A box image that fills from the bottom with a wave: level 0 is empty, 10000 is full. The image
 * is drawn dimmed, and the filled part in full colour.
 */
internal class WaveDrawable(context: Context, imageResID: Int) : Drawable() {

    /**
     * Null makes draw return at once and both intrinsic sizes report -1.
     */
    private val image: Drawable? = ContextCompat.getDrawable(context, imageResID)
    /**
     * Alpha 90 of 255, about 35 % opacity, for the unfilled part.
     */
    private val dimPaint = Paint().apply { alpha = 90 }
    /**
     * DST_OUT clears the layer's pixels wherever the path is filled.
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
    private var phase = 0f

    var isIndeterminate = false
    /**
     * Pixels above and below the fill line; waveLength is pixels per full sine cycle and waveSpeed
     * pixels of shift per frame.
     */
    var waveAmplitude = 4
    var waveLength = 150
    var waveSpeed = 1

    override fun getIntrinsicWidth() = image?.intrinsicWidth ?: -1
    override fun getIntrinsicHeight() = image?.intrinsicHeight ?: -1

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        val image = this.image ?: return
        val width = bounds.width()
        val height = bounds.height()
        if (width <= 0 || height <= 0) return
        image.setBounds(0, 0, width, height)
        // ARGB_8888 keeps an alpha channel, so the erased area becomes transparent; a new bitmap
        // is made each frame and recycled after both copies are drawn.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val layer = Canvas(bitmap)
        image.draw(layer)
        canvas.save()
        // The bitmap is drawn at 0,0, so this shift puts it on the drawable's bounds; restore
        // undoes it.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.drawBitmap(bitmap, 0f, 0f, dimPaint)
        // the filled part: the image masked by the area under the wave
        val top = height * (1f - level / 10000f)
        // top is the fill line: level 2500 on a 200 px box gives 200 × 0.75 = 150, so the bottom
        // 50 px fill; level 0 gives 200 and 10000 gives 0. The outline runs from bottom-left along
        // the wave to bottom-right, and inverse winding fills everything outside it, i.e. above
        // the wave.
        val path = Path().apply {
            fillType = Path.FillType.INVERSE_WINDING
            moveTo(0f, height.toFloat())
            var x = 0f
            while (x <= width) {
                // With phase 0 and x 37.5, sin(2π·37.5/150) = 1, so the point sits 4 px below top.
                lineTo(x, top + waveAmplitude * sin((x + phase) * 2 * Math.PI / waveLength).toFloat())
                x += 4f
            }
            lineTo(width.toFloat(), height.toFloat())
            close()
        }
        layer.drawPath(path, wavePaint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.restore()
        bitmap.recycle()
        // Only a partly filled box keeps invalidating; at 0 or 10000 the phase stops and drawing
        // waits for the next level change.
        if (level in 1..9999) {
            phase += waveSpeed
            invalidateSelf()
        }
    }

    /** Drains the box. */
    fun clear() {
        // Drawable.setLevel calls onLevelChange only when the value changes, so clearing an empty
        // box causes no redraw.
        level = 0
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
