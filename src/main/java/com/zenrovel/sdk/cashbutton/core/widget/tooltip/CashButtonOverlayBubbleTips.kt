/*
 * Shows a text bubble next to a target view, with a pointer arrow rotated to face the target, and
 * hides it again. The string-resource overload of show resolves the text and hands it to the
 * String overload, which sets and measures the bubble, waits for the delay, checks that the target
 * is still visible, then picks a side, works out bubble and pointer coordinates, makes itself
 * visible and fires the show callback. Placement uses the target's x and y directly, so bubble and
 * target need the same coordinate space. dismiss clears and hides the bubble and is guarded by its
 * current visibility.
 */
package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentCashButtonToolTipsBinding

/**
 * Bubble view whose own x and y are moved onto the target. Its pointer is offset and rotated
 * inside the bubble layout.
 */
class CashButtonOverlayBubbleTips constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseFrameLayout<AvtcbLyComponentCashButtonToolTipsBinding>(context, attrs) {

    /**
     * Runs after each show finishes placing the bubble. It does not run when show gives up because
     * the target is hidden.
     */
    internal var onShowCallback: () -> Unit = {}
    /**
     * Runs only when dismiss actually hides a visible bubble, so repeated dismiss calls fire it at
     * most once.
     */
    private var onDisimissCallback: () -> Unit = {}

    init {
        this.toVisible(false)
        this.visibility = View.GONE

        // The close icon dismisses with no caller callback.
        binding.avtCpBaseIvBubbleTipsClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The caller's callback is posted on every call, even when the bubble was already hidden, so
     * callers can chain work after dismiss without first checking visibility.
     */
    fun dismiss(callback: () -> Unit = {}) {
        if (this.visibility == View.VISIBLE) {
            LogTracer.i { "$NAME -> dismiss" }
            binding.avtCpBaseIvBubbleTipsMessage.text = ""
            this.toVisible(false)
            onDisimissCallback()
        }

        this.post { callback() }
    }

    fun setOnDisimissCallback(function: () -> Unit) {
        onDisimissCallback = function
    }

    fun setOnShowCallback(function: () -> Unit) {
        onShowCallback = function
    }

    fun show(
        targetView: View,
        messageResID: Int,
        position: BubbleTipPosition = BubbleTipPosition.AUTO,
        delay: Long = 0
    ) {
        // Context.getString throws Resources.NotFoundException for an unknown ID, before anything
        // is scheduled.
        val message = context.getString(messageResID)
        show(targetView, message, position, delay)
    }

    fun show(
        targetView: View,
        message: String,
        position: BubbleTipPosition = BubbleTipPosition.AUTO,
        delay: Long = 0
    ) {
        binding.avtCpBaseIvBubbleTipsMessage.text = message
        // Measures now so the measured bubble and pointer sizes are available to the offset maths
        // in the delayed block.
        binding.avtCpBaseLyBubbleTips.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        this.postDelayed({
            // Visibility is checked when the delay ends, not at call time. A target hidden in the
            // meantime means nothing is shown and onShowCallback is not called.
            if (!targetView.isVisible) {
                LogTracer.i { "$NAME -> show return !targetView.isVisible " }
                return@postDelayed
            }

            // Defers placement by one more message-queue turn.
            this.post {
                var targetPosition: BubbleTargetPosition
                var bubbleTipsPosition = position

                val displayMetrics = context.resources.displayMetrics
                val screenW = displayMetrics.widthPixels
                val screenH = displayMetrics.heightPixels
                val internalW = screenW / 3
                val center = screenW / 2

                // The side is chosen from the target's left edge, not its centre. For example,
                // with screenW 1080 the centre is 540, so a target at x 500 is START even if it is
                // wide.
                targetPosition = if (targetView.x < center) {
                    BubbleTargetPosition.START
                } else {
                    BubbleTargetPosition.END
                }

                // near the screen edges the tip goes beside the target, otherwise above or below it
                if (position == BubbleTipPosition.AUTO) {
                    val targetPositionX = targetView.x + targetView.width / 2
                    // Example with screenW 1080: internalW is 360. A target at x 900 with width
                    // 100 has centre 950, which is over 720, so it gets DEFAULT on the END side. A
                    // target at x 400 with width 200 has centre 500 and falls through to TOP or
                    // BOTTOM by its y.
                    bubbleTipsPosition = if (targetPositionX < internalW || targetPositionX > screenW - internalW) {
                        BubbleTipPosition.DEFAULT
                    } else if (targetView.y < (screenH / 4)) {
                        BubbleTipPosition.TOP
                    } else {
                        BubbleTipPosition.BOTTOM
                    }
                }

                LogTracer.i {
                    val sb = StringBuilder()
                    sb.append("$NAME -> show : $message \n")
                    sb.append("position : $position \n")
                    sb.append("binding.avtCpBaseLyBubbleTips.width : ${binding.avtCpBaseLyBubbleTips.measuredWidth}\n")
                    sb.append("targetView.width : ${targetView.width}\n")
                    sb.append("bubbleTipsPosition: $bubbleTipsPosition \n")
                    sb.append("targetPosition: $targetPosition \n")
                    sb.append("targetPositionX: ${targetView.x} \n")

                    sb.toString()
                }

                // Centres the bubble on the target. For a target at x 400 with width 200 and a
                // bubble 300 wide: 400 - 150 + 100 = 350.
                var posX = targetView.x - binding.avtCpBaseLyBubbleTips.measuredWidth / 2 + targetView.measuredWidth / 2
                var posY = 0f

                // Puts the pointer horizontally in the middle of the bubble for TOP and BOTTOM.
                var pX =
                    (binding.avtCpBaseLyBubbleTips.measuredWidth / 2 - binding.avtCpBaseTooltipsPointer.measuredWidth / 2).toFloat()
                var pY = 0f
                var framePosition = 0f

                when (bubbleTipsPosition) {
                    BubbleTipPosition.TOP -> run {
                        // TOP puts the bubble just under the target's bottom edge. Its pointer,
                        // rotated 180, pokes above the bubble's top.
                        posY = (targetView.y + targetView.measuredHeight) + 0
                        pY = -(binding.avtCpBaseTooltipsPointer.measuredHeight / 2.2f)
                        framePosition = 180f
                    }

                    BubbleTipPosition.BOTTOM -> run {
                        // BOTTOM puts the bubble's bottom edge at the target's top. The pointer
                        // sits near the bubble's bottom edge.
                        posY = (targetView.y - binding.avtCpBaseLyBubbleTips.measuredHeight) - 0
                        pY = (binding.avtCpBaseLyBubbleTips.measuredHeight - (binding.avtCpBaseTooltipsPointer.measuredHeight / 2)) * 0.97f
                        framePosition = 0f
                    }

                    // AUTO is always resolved above, so it appears here only so that the when
                    // covers every constant.
                    BubbleTipPosition.AUTO, BubbleTipPosition.DEFAULT -> {
                        posY = (targetView.y + targetView.measuredHeight / 2) - binding.avtCpBaseLyBubbleTips.measuredHeight / 2 +
                                0
                        // START targets get the bubble to their right. END targets get it to their
                        // left.
                        posX = if (targetPosition == BubbleTargetPosition.START) {
                            (targetView.x + targetView.measuredWidth) + 0
                        } else {
                            (targetView.x - binding.avtCpBaseLyBubbleTips.measuredWidth) - 0
                        }

                        pY = binding.avtCpBaseTooltipsPointer.measuredHeight.toFloat()

                        // The pointer straddles the bubble edge that faces the target: the left
                        // edge for START and the right edge for END.
                        pX = if (targetPosition == BubbleTargetPosition.START) {
                            -(binding.avtCpBaseTooltipsPointer.measuredWidth / 2.2f)
                        } else {
                            (binding.avtCpBaseLyBubbleTips.measuredWidth - (binding.avtCpBaseTooltipsPointer.measuredWidth / 2))
                                .toFloat() * 0.99f
                        }

                        // 90 and 270 turn the pointer toward the target on the left or right.
                        framePosition = if (targetPosition == BubbleTargetPosition.START) {
                            90f
                        } else {
                            270f
                        }
                    }
                }

                LogTracer.i { "$NAME ->$posX $pX" }

                binding.avtCpBaseTooltipsPointer.x = pX
                binding.avtCpBaseTooltipsPointer.y = pY
                binding.avtCpBaseTooltipsPointer.rotation = framePosition

                this.x = posX
                this.y = posY

                this.toVisible(true)
                // Fired only after the bubble is positioned and made visible.
                onShowCallback()
            }
        }, delay)
    }

    companion object {
        /**
         * Used as the prefix of every log line from this view.
         */
        const val NAME = "CashButtonToolTips"
    }

    /**
     * Records which half of the screen the target's left edge lies in.
     */
    enum class BubbleTargetPosition {
        START,
        END
    }

    /**
     * DEFAULT places the bubble beside the target. TOP places it below the target and BOTTOM
     * above. AUTO picks one of these three from where the target is on screen.
     */
    enum class BubbleTipPosition {
        AUTO,
        DEFAULT,
        TOP,
        BOTTOM
    }
}
