/*
 * Runs the cash-pop foreground service and keeps its notification and landing action in step with
 * app broadcasts. onCreate publishes the instance in the companion and builds a pending intent for
 * the saved pop unit, which landingCashPop and the receiver later fire. onStartCommand registers a
 * receiver for two actions: a total-reward broadcast refreshes the service notification, and a
 * landing broadcast fires the pop intent only while the notification bar setting is off. onDestroy
 * clears the companion reference and then unregisters the receiver.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenvitec.buzzad.benefit.pop.PopControlService
import com.zenvitec.buzzad.benefit.pop.PopNotificationConfig

internal class CashPopControlService : PopControlService() {

    companion object {

        const val NAME = "ZenviTecBenefitHelper#Service"

        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive;
         * isInitialize and landingCashPop depend on it.
         */
        var service: CashPopControlService? = null

        val isInitialize: Boolean
            get() = service != null

        /**
         * Does nothing when no service is alive or its pending intent has not been built yet.
         */
        fun landingCashPop() {
            service?.cashPopPendingIntent?.send()
        }
    }

    // region notification
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var popNotificationConfig: PopNotificationConfig? = null
    private var cashPopPendingIntent: PendingIntent? = null
    // endregion

    // region broadcast
    private var isRegisterReceiver: Boolean = false
    /**
     * Only the two registered actions are handled; a null intent or any other action falls through
     * both branches and is ignored.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Flower.ACTION_NAME_CASH_POP_TOTAL_REWARD) {
                NotifyHelper.updateServiceNotification(context)
            } else if (intent?.action == Flower.ACTION_NAME_CASH_POP_LANDING && !PrefRepository.Account.allowNotificationBar) {
                // With the notification bar on, its service takes the landing and opens the pop.
                cashPopPendingIntent?.send()
            }
        }
    }

    private fun registerReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Flower.ACTION_NAME_CASH_POP_TOTAL_REWARD)
        intentFilter.addAction(Flower.ACTION_NAME_CASH_POP_LANDING)
        this.registerNotExportedReceiver(actionReceiver, intentFilter)
        // The flag lets unregisterReceivers skip the unregister call when registration never
        // happened.
        this.isRegisterReceiver = true
        // Refreshes the notification right after registering, so it reflects the current reward
        // without waiting for a broadcast.
        NotifyHelper.updateServiceNotification(this)
    }

    private fun unregisterReceivers() {
        if (this.isRegisterReceiver) {
            try {
                NotifyHelper.updateServiceNotification(this)
                this.unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                // Failures from the refresh or the unregister are logged and swallowed, so
                // onDestroy still completes.
                LogTracer.e { "ZenviTecBenefitHelper#Service-> unregisterReceivers -> exception: $e" }
            }
        }
    }
    // endregion

    override fun buildForegroundNotification(unitId: String, popNotificationConfig: PopNotificationConfig): Notification {
        this@CashPopControlService.popNotificationConfig = popNotificationConfig
        // From API 26 the builder takes a channel id read from a string resource; older versions
        // have no channels and use the plain constructor.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(
                this@CashPopControlService,
                getString(R.string.zenrovel_string_notify_service_chennel_name)
            )
        } else {
            NotificationCompat.Builder(this@CashPopControlService)
        }
        // The returned notification is built by NotifyHelper for this service.
        return NotifyHelper.getServiceNotification(this@CashPopControlService).build()
    }

    override fun createNotificationChannelIfNeeded() {
        NotifyHelper.checkNotificationsEnabled(this@CashPopControlService)
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is published before the pending intent exists, so a landingCashPop call in
        // this gap sends nothing.
        service = this
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onCreate()" }
        // The intent is built once per instance from the unit id stored at creation time; a later
        // change to that id takes effect only when the service is recreated.
        cashPopPendingIntent = getPopPendingIntent(
            PrefRepository.BuzzBenefit.popUnitID,
            this@CashPopControlService
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onDestroy()" }
        service = null
        unregisterReceivers()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogTracer.i { "ZenviTecBenefitHelper#Service -> onStartCommand()" }
        // 동작중인 cash-pop 보상을 표준 Notification 형태로 구현.
        registerReceivers()
        // START_STICKY asks the system to restart the service after it is killed; the restart runs
        // onStartCommand again, which registers the receivers again.
        return START_STICKY
    }
}
