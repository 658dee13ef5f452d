package com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zenrovel.sdk.cashbutton.CashButtonConfig

/** The cash pop's floating icon: the host app's icon. */
class CashPopIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(CashButtonConfig.appIconResID)
    }
}
