/*
 * Hosts the floating cash button in a FrameLayout over an activity. The button sits at the
 * configured bottom corner, and CashButtonFloaterDragHelper handles showing, hiding and taps,
 * receiving action as the tap callback.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonPosition
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.CashButtonFloaterDragHelper

/**
 * The floating cash button over the host screen; it can be dragged, and a tap runs action.
 */
internal class OverlayCashButtonLayout(activity: Activity, action: () -> Unit) : FrameLayout(activity) {

    val cashButtonView = CashButtonView(activity).apply { id = R.id.avt_cp_base_overlay_cashButtonView }
    private val dropZone = View(activity)
    private val dragHelper: CashButtonFloaterDragHelper

    init {
        // 16 dp in pixels; at density 2.0 that is 32 px, so the button sits 32 px from the side
        // and 160 px above the bottom.
        val margin = (16 * resources.displayMetrics.density).toInt()
        val side = if (CashButtonConfig.cashButtonPosition == CashButtonPosition.START) Gravity.START else Gravity.END
        // A zero-size view that is handed to the drag helper as its drop zone.
        addView(dropZone, LayoutParams(0, 0))
        addView(cashButtonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, side or Gravity.BOTTOM).apply {
            setMargins(margin, margin, margin, margin * 5)
        })
        dragHelper = CashButtonFloaterDragHelper(activity, cashButtonView, this, dropZone, actionCallback = action)
        dragHelper.initialize(cashButtonView.minWidth, cashButtonView.minHeight) { _, _ -> }
    }

    fun show() {
        cashButtonView.updateButtonState()
        dragHelper.show()
    }

    fun hide() {
        dragHelper.hide()
    }

    fun isShow(): Boolean = dragHelper.isShow()

    fun onResume() {
        cashButtonView.updateButtonState()
    }
}
