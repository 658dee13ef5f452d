package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCoinBalance
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash

/**
 * The round cash button: it shows the coins waiting to become cash, and each tap turns one coin
 * into one cash (POST /cash/button).
 */
internal class CashButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val size = (64 * resources.displayMetrics.density).toInt()
        minWidth = size
        minHeight = size
        updateButtonState()
    }

    /** Blue while coins wait, grey when there are none. */
    fun updateButtonState() {
        val coin = AppDataStore.Coin.balance
        text = if (coin > 0) "${coin.toLocale}" else "C"
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (coin > 0) Color.parseColor("#0091EA") else Color.parseColor("#99A6B6"))
        }
    }

    /**
     * Turns one coin into cash; the callback gets 1 on success, and -1 when there was no coin or
     * the server refused.
     */
    fun cashAction(callback: (Int) -> Unit) {
        if (AppDataStore.Coin.balance <= 0) {
            callback(-1)
            return
        }
        ApiCash.postButton(object : IEnvelopeCallback<ResCoinBalance> {
            override fun onFailure(failure: EnvelopeFailure) {
                callback(-1)
            }

            override fun onSuccess(success: ResCoinBalance) {
                AppDataStore.Coin.balance = success.coin
                PrefRepository.Account.coin = success.coin
                updateButtonState()
                callback(1)
            }
        })
    }
}
