/*
 * Shows the PopPopBox icon and a 0 or 1 count inside CashPop, both read from
 * AppDataStore.PopPopBox.isAvailable() each time update() runs. update() runs at construction,
 * again after action() wires the click, and whenever the availability broadcast arrives. The
 * receiver is registered when the view attaches to a window and unregistered when it detaches,
 * with isRegisterReceiver guarding the unregister. A debounced tap opens PopPopBoxViewActivity
 * when a box is available and otherwise shows a toast.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.widget.Toast
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.extension.setOnClickWithDebounce
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.base.BaseFrameLayout
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPoppopBoxInCashpopBinding
import com.zenrovel.sdk.cashbutton.ui.poppopbox.PopPopBoxViewActivity

class PopPopBoxButtonInCashPop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseFrameLayout<AvtcbLyComponentPoppopBoxInCashpopBinding>(context, attrs) {

    companion object {
        const val NAME: String = "PopPopBoxButtonInCashPop"
    }


    init {
        update()
    }

    // PopPopBox 사용 가능 상태가 바뀌면 화면을 갱신합니다.
    private var isRegisterReceiver: Boolean = false
    /**
     * Only the availability action triggers a redraw; a null intent or any other action is
     * ignored.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE) {
                update()
            }
        }
    }

    private fun registerReceivers() {
        LogTracer.i { "$NAME -> registerReceivers" }
        getContext().registerNotExportedReceiver(
            actionReceiver,
            IntentFilter().apply {
                // The filter holds just the availability action, matching the check in onReceive.
                addAction(Flower.ACTION_NAME_POP_POP_BOX_AVAILABLE)
            }
        )
        // Lets unregisterReceivers skip unregistering when registration never happened.
        isRegisterReceiver = true
    }

    private fun unregisterReceivers() {
        LogTracer.i { "$NAME -> unregisterReceivers" }
        if (isRegisterReceiver) {
            try {
                // The service notification is refreshed before unregistering; both calls sit
                // inside the try, so an exception from either is logged and detaching continues.
                NotifyHelper.updateServiceNotification(getContext())

                getContext().unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                LogTracer.e { "$NAME-> unregisterReceivers -> exception: $e" }
            }
        }
    }



    /**
     * Icon and count follow the same isAvailable() check: true gives the on drawable and "1",
     * false gives the off drawable and "0".
     */
    private fun update() {
        binding.avtCpCpbticlPoppopBoxIcon.setImageResource(
            if (AppDataStore.PopPopBox.isAvailable()) {
                R.drawable.avtcb_vd_poppop_box_button_on
            } else {
                R.drawable.avtcb_vd_poppop_box_button_off
            }
        )
        binding.avtCpCpbticlPopPopBoxQuantity.text = if (AppDataStore.PopPopBox.isAvailable()) {
            "1"
        } else {
            "0"
        }
    }

    //region action
    internal fun action() {
        // The view responds to taps only after action() is called; availability is read again at
        // tap time rather than taken from the last update().
        setOnClickWithDebounce {
            if (AppDataStore.PopPopBox.isAvailable()) {
                // The view's context is cast to Activity, so the view must be hosted directly by
                // an Activity for this to open the screen.
                PopPopBoxViewActivity.start(getContext() as Activity, false)
            } else {
                Toast.makeText(getContext(), R.string.zenrovel_string_poppop_box_toast_is_not_available_info_message_in_pop, Toast.LENGTH_SHORT).show()
            }
        }
        // Redraws right after wiring the click so the icon and count match the current state.
        update()
    }
    //endregion

    //region window lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here and unregistering on detach means broadcasts update the view only while
        // it is attached to a window.
        registerReceivers()
        LogTracer.i { "$NAME-> onAttachedToWindow" }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterReceivers()
        LogTracer.i { "$NAME-> onDetachedFromWindow" }
    }

    //endregion
}
