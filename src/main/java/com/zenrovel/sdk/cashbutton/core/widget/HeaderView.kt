package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.toLocale

/**
 * The screens' title bar: a back button at the start and a close button at the end, each shown
 * only once its action is set, and the cash balance in the middle once refreshBalance runs. The layout may add a title as a child.
 */
class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private fun button(label: String, gravity: Int): TextView = TextView(context).apply {
        text = label
        textSize = 20f
        setPadding(32, 16, 32, 16)
        visibility = GONE
        this@HeaderView.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity or Gravity.CENTER_VERTICAL))
    }

    private val backButton by lazy { button("<", Gravity.START) }
    private val closeButton by lazy { button("X", Gravity.END) }
    private val balance by lazy {
        TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    }

    /** Shows the user's cash as the SDK last read it. */
    fun refreshBalance() {
        balance.text = "${AppDataStore.Cash.balance.toLocale} ${AppConstants.Setting.AppInfo.currencyName}"
    }

    fun actionBack(action: () -> Unit): HeaderView = apply {
        backButton.visibility = VISIBLE
        backButton.setOnClickListener { action() }
    }

    fun actionClose(action: () -> Unit): HeaderView = apply {
        closeButton.visibility = VISIBLE
        closeButton.setOnClickListener { action() }
    }
}
