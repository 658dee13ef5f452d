/*
 * Gives pressed feedback to button views built on BaseFrameLayout: a touch listener scales the
 * view up by 2.5% on press and back to normal size on release or cancel.
 */
package com.zenrovel.sdk.cashbutton.core.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding

internal abstract class BaseButtonView<B : ViewBinding> constructor(context: Context, attrs: AttributeSet? = null) :
    BaseFrameLayout<B>(context, attrs) {

    init {
        // slightly enlarge the button while it is pressed
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                this@BaseButtonView.scaleY = 1.025f
                this@BaseButtonView.scaleX = 1.025f
            } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                this@BaseButtonView.scaleY = 1.0f
                this@BaseButtonView.scaleX = 1.0f
            }
            // Returning false leaves the event unconsumed, so the view's normal click handling
            // still runs after the scaling.
            false
        }

    }
}
