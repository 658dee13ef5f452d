/*
 * Runs the notification bar as a sticky foreground service and turns broadcasts from its
 * notification buttons into landings. start and stop write
 * PrefRepository.Account.allowNotificationBar before starting or stopping the service, so the flag
 * follows the last request. onCreate registers landingReceiver for the landing actions and
 * onDestroy unregisters it, which ties the receiver to the service's lifetime. Each received
 * action goes to LandingHelper.landingFromService, and any non-empty code it returns is
 * rebroadcast inside the app as ACTION_NAME_BROADCAST_LANDING.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The notification bar: a foreground service whose notification shows the cash, coins, tickets
 * and boxes. Its buttons send broadcasts that this service turns into landings; what the app
 * screen must do next goes to the cash button as a BroadcastDataParcel under "parcel:broadcast".
 */
internal class CashNotifyService : Service() {

    companion object {
        const val NAME = "CashNotifyService"
        const val ACTION_NAME_BROADCAST_LANDING = "com.zenrovel.sdk.cashbutton.notify.BROADCAST_LANDING"

        /**
         * The receiver's filter holds only these four actions.
         */
        private val landingActions = arrayOf(
            Flower.ACTION_NAME_CASH_BOX_LANDING,
            Flower.ACTION_NAME_TICKET_LANDING,
            Flower.ACTION_NAME_CASH_POP_LANDING,
            Flower.ACTION_NAME_DASH_BOARD_LANDING
        )

        /** Starts the bar and records the choice, which the More tab and the boot receiver read. */
        fun start(context: Context) {
            PrefRepository.Account.allowNotificationBar = true
            val intent = Intent(context, CashNotifyService::class.java)
            // From API 26 startForegroundService is used, which obliges onStartCommand to call
            // startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            PrefRepository.Account.allowNotificationBar = false
            // Stopping the service ends in onDestroy, which unregisters the receiver.
            context.stopService(Intent(context, CashNotifyService::class.java))
        }

        /** The host's switch for the notification bar. */
        fun requestNotifyService(activity: Activity, value: Boolean) {
            if (value) start(activity) else stop(activity)
        }
    }

    private val landingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            LandingHelper.landingFromService(context, intent?.action) { code ->
                LogTracer.i { "$NAME -> landing -> ${intent?.action} -> $code" }
                // An empty code means the app screen has nothing to do, so nothing is rebroadcast.
                if (code.isNotEmpty()) {
                    // setPackage limits delivery to receivers in this app's package.
                    context.sendBroadcast(
                        Intent(ACTION_NAME_BROADCAST_LANDING).setPackage(context.packageName)
                            .putExtra("parcel:broadcast", BroadcastDataParcel(AppLandingType.FROM_NOTIFICATION, code))
                    )
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter().apply { landingActions.forEach { addAction(it) } }
        // the notification's buttons are PendingIntent broadcasts
        registerNotExportedReceiver(landingReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotifyHelper.getServiceNotification(this).build()
        // API 29 added the typed startForeground overload, which is used here to declare the
        // service as data sync.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NotifyHelper.serviceNotifyID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NotifyHelper.serviceNotifyID, notification)
        }
        // The system may recreate the service after killing it and pass a null intent, which does
        // no harm because the intent is unused.
        return START_STICKY
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the service.
        unregisterReceiver(landingReceiver)
        super.onDestroy()
    }
}
