/*
 * Starts CashNotifyService when a broadcast is received, but only if the SDK is initialized, the
 * cash button is enabled, the user is logged in and notification-bar display is allowed. The three
 * status flags are read together in verifyAppStatus.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

internal class BootReceiver : BroadcastReceiver() {

    companion object {
        const val NAME = "BootReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a Context the service cannot be started, so a null context ends the call.
        context ?: return
        Log.e(NAME, " onReceive -> CashButtonConfig.isInitialized ${CashButtonConfig.isInitialized}")
        // The flags read next come from CashButtonConfig, so they are checked only after
        // initialization.
        if (CashButtonConfig.isInitialized.not()) return
        if (this.verifyAppStatus()) {
            LogTracer.i { "BootReceiver -> onReceive -> startService" }
            val startIntent = Intent(context, CashNotifyService::class.java)
            // From Android O on, an app in the background must use startForegroundService. The
            // started service must then call startForeground soon, or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent)
            } else {
                context.startService(startIntent)
            }
        }
    }

    /**
     * Returns true only when all three flags are true. For example, being logged in with the
     * notification bar turned off gives false.
     */
    private fun verifyAppStatus(): Boolean {
        LogTracer.i {
            "BootReceiver -> onReceive -> { " +
                "CashButtonConfig.cashButtonStatus: ${CashButtonConfig.cashButtonStatus}, " +
                "AppConstants.Account.isLogin: ${AppConstants.Account.isLogin}, " +
                "PrefRepository.Account.allowNotificationBar: ${PrefRepository.Account.allowNotificationBar}, " +
                " }"
        }
        if (!CashButtonConfig.cashButtonStatus || !AppConstants.Account.isLogin || !PrefRepository.Account.allowNotificationBar) return false
        return true
    }

}
