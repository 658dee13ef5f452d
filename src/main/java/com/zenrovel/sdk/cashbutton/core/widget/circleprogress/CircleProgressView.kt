/*
 * Draws a ring whose arc covers the share of value between min and max, over a full background
 * ring and a filled centre, all sized from the view's bounds. The colour, bound and callback
 * setters only store state. updateSmoothProgressValue animates value from its current level to the
 * target, redraws each frame, and reports the target to IProgressCallback at the end.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows value between min and max; updateSmoothProgressValue animates to the value
 * and then calls the callback.
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * 6 dp; the ring's rectangle is inset by this amount on each side.
     */
    private val stroke = 6f * resources.displayMetrics.density
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.BLUE }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    private var min = 0f
    private var max = 100f
    private var value = 0f
    private var callback: IProgressCallback? = null

    internal fun updateProgressColor(progressColor: Int) { progressPaint.color = progressColor; invalidate() }
    internal fun updateProgressCenterColor(progressCenterColor: Int) { centerPaint.color = progressCenterColor; invalidate() }
    internal fun updateProgressBackgroundColor(progressBackgroundColor: Int) { backgroundPaint.color = progressBackgroundColor; invalidate() }
    internal fun setProgressMin(value: Float) { min = value }
    /**
     * Setting min or max does not redraw the view; the next invalidate picks up the change.
     */
    internal fun setProgressMax(value: Float) { max = value }
    internal fun setProgressCallback(callback: IProgressCallback) { this.callback = callback }

    internal fun updateSmoothProgressValue(target: Number) {
        ValueAnimator.ofFloat(value, target.toFloat()).apply {
            duration = 600
            addUpdateListener {
                value = it.animatedValue as Float
                invalidate()
                // Fires on the final frame, where animatedFraction reaches 1.
                if (it.animatedFraction >= 1f) callback?.onCompleted(target.toFloat())
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = RectF(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(rect, centerPaint)
        canvas.drawArc(rect, 0f, 360f, false, backgroundPaint)
        val range = max - min
        // Example: min 0, max 100 and value 25 give a 90° sweep; out-of-range values are clamped,
        // and a range of zero or less draws no arc.
        val sweep = if (range > 0) 360f * ((value - min) / range).coerceIn(0f, 1f) else 0f
        // Starts at -90°, the top, and sweeps clockwise.
        canvas.drawArc(rect, -90f, sweep, false, progressPaint)
    }
}
