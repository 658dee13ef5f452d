package com.zenrovel.sdk.cashbutton.core.widget.tooltip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

/**
 * A tip bubble over the dashboard, pointing at one of its buttons.
 */
internal class DashBoardBubbleTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    enum class TipStatus { NONE, CASH_BOX, POP_POP_BOX, ATTENDANCE_BOX, CASH_TICKET, EMPTY_COIN, FIRST_GUIDE }

    var tipStatus = TipStatus.NONE
        private set

    init {
        setBackgroundColor(Color.parseColor("#333333"))
        setTextColor(Color.WHITE)
        setPadding(24, 12, 24, 12)
        visibility = GONE
        setOnClickListener { dismiss(tipStatus) }
    }

    fun show(status: TipStatus, message: String) {
        tipStatus = status
        text = message
        visibility = VISIBLE
    }

    /** Closes the tip if it is the one shown. */
    fun dismiss(status: TipStatus) {
        if (tipStatus == status) {
            tipStatus = TipStatus.NONE
            visibility = GONE
        }
    }
}
