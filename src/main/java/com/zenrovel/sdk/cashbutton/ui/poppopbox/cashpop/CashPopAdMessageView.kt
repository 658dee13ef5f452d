package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The message bubble the cash pop shows next to its icon when an ad preview comes in. */
class CashPopAdMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setMessage(message: String) {
        text = message
    }
}
