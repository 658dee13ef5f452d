package com.zenrovel.sdk.cashbutton.core.flow

import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore

/**
 * While an app screen is in the foreground, checks once a minute whether the pop-pop box, the
 * reward-video tickets or the offerwall tabs are due for a resync.
 */
internal object FlowEventDispatcher {

    private const val INTERVAL = 60_000L
    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val task = object : Runnable {
        override fun run() {
            if (AppConstants.Account.isLogin) {
                AppDataStore.PopPopBox.synchronizationFromDispatcher()
                AppDataStore.RvTicketCondition.synchronizationFromDispatcher()
                AppDataStore.OfferwallTab.synchronizationFromDispatcher()
            }
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.postDelayed(task, INTERVAL)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(task)
    }
}
