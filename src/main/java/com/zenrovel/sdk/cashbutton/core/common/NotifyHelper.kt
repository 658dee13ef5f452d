/*
 * Builds and posts the SDK's ongoing status notification, a custom layout showing cash, coin,
 * ticket, cash box and pop-pop box state, and decides when to show a guide popup that asks the
 * user to turn it on. updateServiceNotification checks initialization, the user's notification-bar
 * preference and the Haru weather app flag, then posts what getServiceNotification builds. The
 * builder reads balances and availability from AppDataStore and swaps values for placeholders
 * while CashButtonConfig.inspecting is set. The guide path reads hasGuide, a chain of preference
 * checks, and stores a due time 30 days ahead after any dialog action. The remaining functions
 * check system notification permission, open the system settings, or ask for consent before
 * running a callback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppName
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppPackageName
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.Account
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.CashBox
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.Ticket
import com.zenrovel.sdk.cashbutton.core.widget.dialog.NotifyGuidePopupDialog
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Holds no mutable state of its own; every decision reads CashButtonConfig, AppConstants,
 * AppDataStore or PrefRepository at call time, so the notification reflects whatever those hold
 * when it is rebuilt.
 */
internal object NotifyHelper {
    internal const val ACTION_BUTTON = "Zenrovel.Notify.Action.Button"
    internal const val ACTION_TICKET = "Zenrovel.Notify.Action.Ticket"
    internal const val ACTION_CODE = "Zenrovel.Notify.Action.Code"
    /**
     * The same ID is passed to every notify call, so each refresh replaces the posted notification
     * instead of adding a second one; the value depends on the Haru weather app check.
     */
    internal val serviceNotifyID: Int
        get() = if (AppConstants.Setting.AppInfo.isHaruWeatherApp()) 1 else 1120
    /**
     * Used both when the channel is created and when its importance is read in
     * checkNotificationsEnabled, so the two must stay the same string.
     */
    private const val serviceNotifyChannelID = "screen_service_channel"
    const val ACTION_CASHPOP_PERMISSION = "Zenrovel.Notify.Action.CashPop.Permission"
    const val ACTION_BUTTON_AQUIRE = "Zenrovel.Notify.Action.Button.Aquire"
    const val ACTION_CASHBOX_NOT_AVAILABLE = "Zenrovel.Notify.Action.CashBox.Not_Available"

    /**
     * The landing code becomes the Intent action. All callers share request code 1124, but
     * PendingIntents with different actions are kept apart by Intent matching, so the four
     * containers still fire distinct broadcasts. FLAG_IMMUTABLE is required for PendingIntents on
     * Android 12 and later.
     */
    fun getPendingBroadCastIntent(context: Context, LandingCode: String): PendingIntent {
        return PendingIntent.getBroadcast(
            context, 1124, Intent(LandingCode), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The checks run in order and return early, so nothing is posted before initialization, when
     * the user has turned the bar off, or in the Haru weather app.
     */
    internal fun updateServiceNotification(context: Context) {
        if (!CashButtonConfig.isInitialized) {
            Log.e("CashButton", "ServiceNotification !CashButtonConfig.isInitialized")
            return
        }
        if (!Account.allowNotificationBar) {
            LogTracer.e(message = { "ServiceNotification !PrefRepository.Account.allowNotificationBar" })
            return
        }
        if (AppConstants.Setting.AppInfo.isHaruWeatherApp()) {
            LogTracer.e(message = { "ServiceNotification !PrefRepository.Account.allowNotificationBar" })
            return
        }
        // Any exception while building or posting is logged and swallowed; the caller gets no
        // signal, and the previously posted notification stays as it was.
        try {
            val notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifyManager.notify(serviceNotifyID, getServiceNotification(context = context).build())
        } catch (e: Exception) {
            LogTracer.e(message = { "ServiceNotification is not register" })
        }
    }

    /**
     * Below API 26 channels do not exist and this returns false. It lets checkNotificationsEnabled
     * avoid reading a channel that has not been created yet.
     */
    private fun hasNotificationChannelID(notificationManager: NotificationManager, channelID: String): Boolean {
        var hasNotificationChannel = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = notificationManager.notificationChannels
            if (notificationChannels != null) {
                for (notificationChannel in notificationChannels) {
                    if (notificationChannel.id == channelID) {
                        hasNotificationChannel = true
                    }
                }
            }
        }
        return hasNotificationChannel
    }

    /**
     * Returns the builder rather than a built Notification, so the caller calls build(), as
     * updateServiceNotification does.
     */
    internal fun getServiceNotification(context: Context): NotificationCompat.Builder {
        // The title is the stored app name, or the partner app name when none is stored, followed
        // by the inspection text, which is empty unless inspecting.
        val appName = (PrefRepository.AppInfo.name ?: context.partnerAppName()) + makeNotifyContentText(context)
        val appIconResID = CashButtonConfig.appIconResID
        val appGrayScaleIconResID = CashButtonConfig.appGrayScaleIconResID
        val notifySvView = RemoteViews(context.packageName, R.layout.avtcb_ly_component_notification_service)
        notifySvView.setTextViewText(R.id.notify_name, appName)
        // The balance is formatted into the string resource and the result is parsed as HTML, so
        // the resource can carry markup around the number.
        notifySvView.setTextViewText(
            R.id.notify_cash_balance,
            String.format(
                context.getString(R.string.zenrovel_string_notify_view_balance),
                AppDataStore.Cash.balance.toLocale
            ).toHtml
        )
        notifySvView.setTextViewText(R.id.notify_coin_balance, makeNotifyCoinText())
        notifySvView.setTextViewText(R.id.notify_ticket_quantity, makeNotifyTicketText())
        notifySvView.setTextViewText(R.id.notify_cash_box_quantity, makeNotifyCashBoxText())
        notifySvView.setTextViewText(R.id.notify_pop_pop_box_quantity, makeNotifyPopPopBoxText())
        notifySvView.setImageViewResource(R.id.notify_icon, appIconResID)
        notifySvView.setImageViewResource(R.id.notify_coin_image, makeNotifyCoinDrawable())
        notifySvView.setImageViewResource(R.id.notify_ticket_image, makeNotifyTicketDrawable())
        notifySvView.setImageViewResource(R.id.notify_cash_box_image, makeNotifyCashBoxDrawable())
        notifySvView.setImageViewResource(R.id.notify_pop_pop_box_image, makeNotifyPopPopBoxDrawable())
        // Visibility follows the stored preferences; a hidden container keeps its click intent,
        // but it cannot be tapped while gone.
        notifySvView.setViewVisibility(R.id.notify_ly_cash_box_container, if (CashBox.useCashBox) View.VISIBLE else View.GONE)
        notifySvView.setViewVisibility(R.id.notify_ly_cash_ticket_container, if (Ticket.use) View.VISIBLE else View.GONE)
        notifySvView.setViewVisibility(R.id.notify_ly_pop_pop_box_container, if (Account.allowCashPopNotificationBar) View.VISIBLE else View.GONE)
        // Each tappable area sends a broadcast whose action is a Flower landing action name, so
        // one receiver can route all four to different screens.
        notifySvView.setOnClickPendingIntent(R.id.notify_ly_cash_box_container, getPendingBroadCastIntent(context, Flower.ACTION_NAME_CASH_BOX_LANDING))
        notifySvView.setOnClickPendingIntent(R.id.notify_ly_cash_ticket_container, getPendingBroadCastIntent(context, Flower.ACTION_NAME_TICKET_LANDING))
        notifySvView.setOnClickPendingIntent(R.id.notify_ly_pop_pop_box_container, getPendingBroadCastIntent(context, Flower.ACTION_NAME_CASH_POP_LANDING))
        notifySvView.setOnClickPendingIntent(R.id.notify_ly_cash_button_container, getPendingBroadCastIntent(context, Flower.ACTION_NAME_DASH_BOARD_LANDING))

        // SINGLE_TOP with CLEAR_TOP brings back an existing activity instead of stacking a new
        // one, and NEW_TASK lets the start come from outside an activity. The ACTION_CODE extra
        // tells the launched activity that the tap came from this notification.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launchIntent != null) {
            launchIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            launchIntent.putExtra(ACTION_CODE, ACTION_BUTTON)
        }
        val launchPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // On API 26 and later the channel is created on every build; recreating an existing
        // channel does not reset an importance the user has changed.
        val serviceNotifyBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                serviceNotifyChannelID,
                context.getString(R.string.zenrovel_string_notify_service_chennel_name), NotificationManager.IMPORTANCE_DEFAULT,
            )
            val notifyIM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifyIM.createNotificationChannel(channel)
            NotificationCompat.Builder(context, serviceNotifyChannelID)
        } else {
            NotificationCompat.Builder(context)
        }
        with(serviceNotifyBuilder) {
            // Only the first post alerts, so regular refreshes stay silent. Ongoing keeps the user
            // from swiping the notification away.
            setOnlyAlertOnce(true)
            setOngoing(true)
            setSmallIcon(appGrayScaleIconResID)
            setContentIntent(launchPendingIntent)
            setContent(notifySvView)
        }
        return serviceNotifyBuilder
    }

    //region Content Text
    private fun ticketCount(): Int {
        // Sums both receivable ticket counts, for example 2 + 3 = 5, which is shown as text and
        // turns the ticket icon on.
        return AppDataStore.TicketCondition.receivableCount + AppDataStore.RvTicketCondition.receivableCount
    }

    /**
     * Appended to the title, so it is the empty string outside inspection and adds nothing.
     */
    private fun makeNotifyContentText(context: Context): String {
        return if (CashButtonConfig.inspecting) context.getString(R.string.zenrovel_string_notify_view_inspect_text) else ""
    }

    private fun makeNotifyCoinText(): String {
        return if (CashButtonConfig.inspecting) "-" else AppDataStore.Coin.balance.toLocale
    }

    private fun makeNotifyTicketText(): String {
        return if (CashButtonConfig.inspecting) "-" else ticketCount().toLocale
    }

    /**
     * Cash box availability is shown as "1" or "0". Unlike coin, ticket and pop-pop box,
     * inspection shows "0" here instead of "-".
     */
    private fun makeNotifyCashBoxText(): String {
        return if (CashButtonConfig.inspecting) "0" else
            if (AppDataStore.CashBox.isAvailable()) "1" else "0"
    }

    private fun makeNotifyPopPopBoxText(): String {
        return if (CashButtonConfig.inspecting) "-" else
            if (AppDataStore.PopPopBox.isAvailable()) "1" else "0"
    }
    //endregion

    //region Content Icon
    private fun makeNotifyCoinDrawable(): Int {
        // The "on" icon needs a positive balance, so a balance of 0 shows "off"; inspection forces
        // "off" whatever the balance.
        return if (CashButtonConfig.inspecting) R.drawable.avtcb_vd_notify_coin_off
        else if (AppDataStore.Coin.balance > 0) R.drawable.avtcb_vd_notify_coin_on
        else R.drawable.avtcb_vd_notify_coin_off
    }

    private fun makeNotifyTicketDrawable(): Int {
        return if (CashButtonConfig.inspecting) R.drawable.avtcb_vd_notify_ticket_off
        else if (ticketCount() > 0) R.drawable.avtcb_vd_notify_ticket_on
        else R.drawable.avtcb_vd_notify_ticket_off
    }

    private fun makeNotifyCashBoxDrawable(): Int {
        return if (CashButtonConfig.inspecting) R.drawable.avtcb_vd_cash_box_button_off
        else if (AppDataStore.CashBox.isAvailable()) R.drawable.avtcb_vd_cash_box_button
        else R.drawable.avtcb_vd_cash_box_button_off
    }

    private fun makeNotifyPopPopBoxDrawable(): Int {
        return if (CashButtonConfig.inspecting) R.drawable.avtcb_vd_poppop_box_button_off
        else if (AppDataStore.PopPopBox.isAvailable()) R.drawable.avtcb_vd_poppop_box_button_on
        else R.drawable.avtcb_vd_poppop_box_button_off
    }
    //endregion

    const val NAME = "NotifyHelper"

    /**
     * The branches are checked in order and the first match decides. Only the last two can give
     * true. Example: not Haru, login verified, cash button on, no attendance popup, notification
     * bar off, first guide not yet shown: the result equals threeDaysAfterFirstOpenDashBoard.
     */
    private val hasGuide: Boolean
        get() {
            var hasGuidePopup = false
            if (AppConstants.Setting.AppInfo.isHaruWeatherApp()) {
                LogTracer.i { "NotifyHelper ->  !hasGuidePopup -> AppConstants.Setting.AppInfo.isHaruWeatherApp" }
            } else if (!CashButtonConfig.isLoginVerify) {
                LogTracer.i { "NotifyHelper ->  !hasGuidePopup -> !isLoginVerify (from server)" }
            } else if (!CashButtonConfig.cashButtonStatus) {
                LogTracer.i { "NotifyHelper -> !hasGuidePopup -> !PrefRepository.Config.useCashButton (from server)" }
            } else if (AttendanceMissionHelper.hasPopup) {
                LogTracer.i { "NotifyHelper -> hasGuidePopup ->  AttendanceMissionHelper.hasPopup" }
            } else if (Account.allowNotificationBar) {
                LogTracer.i { "NotifyHelper -> hasGuidePopup ->  PrefRepository.Account.allowNotificationBar" }
            } else if (!PrefRepository.NotificationBar.showFirstGuidePopup) {
                LogTracer.i { "NotifyHelper -> hasGuidePopup ->  PrefRepository.Account.showFirstGuidePopup $threeDaysAfterFirstOpenDashBoard" }
                hasGuidePopup = threeDaysAfterFirstOpenDashBoard
            } else if (AppConstants.Setting.NotificationBar.showGuidePopUp) {
                LogTracer.i {
                    "NotifyHelper -> hasGuidePopup ->  " +
                        "PrefRepository.PopupAttendanceMission.isShowGuidePopup " +
                        "showGuidePopUp : ${AppConstants.Setting.NotificationBar.showGuidePopUp} " +
                        "condition : ${PrefRepository.NotificationBar.showDateTime == 0L}"
                }
                // setGuideShowDate stores a due time 30 days ahead; the guide shows again once that
                // due time has passed, or when none has been stored yet.
                hasGuidePopup = PrefRepository.NotificationBar.showDateTime <= DateTime().millis
            }
            return hasGuidePopup
        }

    // [3일 이상 경과된 경우 노출]
    private val threeDaysAfterFirstOpenDashBoard: Boolean
        get() {
            // An empty first-show date gives false. The stored string is parsed by Joda DateTime,
            // and a parse failure also gives false instead of throwing.
            if (PrefRepository.DashBoard.firstShowDay.isNotEmpty()) {
                try {
                    val todayDt = DateTime()
                    val isoDate = DateTime(PrefRepository.DashBoard.firstShowDay)
                    // daysBetween counts whole days, so 2 days and 23 hours gives 2 and the guide
                    // stays hidden until a full third day has passed.
                    val days = Days.daysBetween(isoDate, todayDt).days
                    val isShow = days >= 3
                    LogTracer.i { "NotifyHelper -> threeDaysAfterParticipation : $isShow -> days : $days // $isoDate" }
                    return isShow
                } catch (e: Exception) {
                    return false
                }
            }
            return false
        }

    internal fun setGuideShowDate() {
        // Stored as epoch millis, 30 days from now, which the last branch of hasGuide compares
        // against the current time.
        val dueTime = DateTime().plusDays(30)
        PrefRepository.NotificationBar.showDateTime = dueTime.millis
    }

    /**
     * Any action type, confirm or not, stores the next due date and marks the first guide as
     * shown, so later checks skip the three-day branch and go to the showGuidePopUp branch.
     */
    internal fun showGuidePopup(activity: Activity) {
        if (hasGuide) {
            val guideDialog = NotifyGuidePopupDialog(activity, object : NotifyGuidePopupDialog.IPopupAction {
                override fun onAction(actionType: NotifyGuidePopupDialog.PopupActionType) {
                    setGuideShowDate()
                    if (!PrefRepository.NotificationBar.showFirstGuidePopup) {
                        PrefRepository.NotificationBar.showFirstGuidePopup = true
                    }
                }
            })
            guideDialog.show()
        }
    }

    /**
     * Returns true only when app notifications are enabled and the SDK channel, if it exists, is
     * not set to IMPORTANCE_NONE. A channel not yet created counts as enabled, and any exception
     * gives false.
     */
    internal fun checkNotificationsEnabled(context: Context): Boolean {
        return try {
            val notifyManager = NotificationManagerCompat.from(context)
            val areNotificationsEnabled = notifyManager.areNotificationsEnabled()
            val channelImportance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogTracer.i { "checkNotificationsEnabled -> checked -> channelImportance" }
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // getNotificationChannel returns null for an unknown ID, so existence is checked
                // first before importance is read.
                if (hasNotificationChannelID(notificationManager = notificationManager, channelID = serviceNotifyChannelID)) {
                    val notificationChannel = notificationManager.getNotificationChannel(serviceNotifyChannelID)
                    notificationChannel.importance != NotificationManager.IMPORTANCE_NONE
                } else {
                    true
                }
            } else {
                true
            }
            LogTracer.i { "checkNotificationsEnabled -> { areNotificationsEnabled:$areNotificationsEnabled, channelImportance:$channelImportance }" }
            areNotificationsEnabled && channelImportance
        } catch (e: Exception) {
            LogTracer.e { "checkNotificationsEnabled -> { Exception:$e }" }
            false
        }
    }

    internal fun startSystemSettingDetail(activity: Activity) {
        // Uses the partner app's package name rather than the activity's own package, so the
        // settings page opened is that app's.
        val packageName = activity.partnerAppPackageName()
        val intent = Intent()
        // Both branches use the same settings action; only the extras differ. API 26 and later
        // read the package from the EXTRA_APP_PACKAGE key, while older releases read the
        // app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", activity.applicationInfo?.uid)
        }
        activity.startActivity(intent)
    }

    /**
     * When the bar is off the user is asked: confirm stores true, cancel stores false, and the
     * callback runs either way. When the bar is already on, the callback runs at once. Nothing is
     * posted here, so the caller must refresh the notification.
     */
    internal fun checkAllowNotificationToCashPop(activity: Activity, callback: () -> Unit) {
        if (!Account.allowNotificationBar) {
            MessageDialogHelper.determine(
                activity = activity,
                message = activity.getString(R.string.zenrovel_string_cashpop_service_trun_on_message),
                labelOfPositive = R.string.zenrovel_string_button_confirm,
                labelOfNegative = R.string.zenrovel_string_button_cancel,
                onPositive = {
                    LogTracer.i { "NotifyHelper -> checkAllowNotification ->onPositive()" }
                    Account.allowNotificationBar = true
                    callback.invoke()
                },
                onNegative = {
                    LogTracer.i { "NotifyHelper -> checkAllowNotification -> onNegative()" }
                    Account.allowNotificationBar = false
                    callback.invoke()
                },
            ).show()
        } else {
            callback()
        }
    }

    /**
     * Asks only when the Haru notification setting is off. Confirm turns that setting on, opens
     * the external notification page and enables the cash pop bar; cancel changes nothing. The
     * callback runs in every path.
     */
    internal fun checkHaruAllowNotificationToCashPop(activity: Activity, callback: () -> Unit) {
        if (!AppConstants.Setting.NotificationBar.useHaruNotification) {
            MessageDialogHelper.determine(
                activity = activity,
                message = activity.getString(R.string.zenrovel_string_cashpop_service_trun_on_message),
                labelOfPositive = R.string.zenrovel_string_button_confirm,
                labelOfNegative = R.string.zenrovel_string_button_cancel,
                onPositive = {
                    AppConstants.Setting.NotificationBar.useHaruNotification = true
                    Flower.landingExternalPage("page_external_notification_on")
                    Account.allowCashPopNotificationBar = true
                    callback()
                },
                onNegative = {
                    callback()
                },
            ).show()
        } else {
            callback()
        }
    }

    /**
     * Same flow as the cash pop variant, but the message differs and confirming enables the
     * notification bar cash flag instead.
     */
    internal fun checkHaruAllowNotificationToUseCash(activity: Activity, callback: () -> Unit) {
        if (!AppConstants.Setting.NotificationBar.useHaruNotification) {
            MessageDialogHelper.determine(
                activity = activity,
                message = activity.getString(R.string.zenrovel_string_notify_cash_view_trun_on_message),
                labelOfPositive = R.string.zenrovel_string_button_confirm,
                labelOfNegative = R.string.zenrovel_string_button_cancel,
                onPositive = {
                    AppConstants.Setting.NotificationBar.useHaruNotification = true
                    Flower.landingExternalPage("page_external_notification_on")
                    PrefRepository.NotificationBar.useCash = true
                    callback()
                },
                onNegative = {
                    callback()
                },
            ).show()
        } else {
            callback()
        }
    }

    /**
     * Same flow again; confirming enables the cash notify flag, and cancelling leaves every
     * setting as it was.
     */
    internal fun checkHaruAllowNotificationToUseCashNotify(activity: Activity, callback: () -> Unit) {
        if (!AppConstants.Setting.NotificationBar.useHaruNotification) {
            MessageDialogHelper.determine(
                activity = activity,
                message = activity.getString(R.string.zenrovel_string_notify_alert_service_trun_on_message),
                labelOfPositive = R.string.zenrovel_string_button_confirm,
                labelOfNegative = R.string.zenrovel_string_button_cancel,
                onPositive = {
                    AppConstants.Setting.NotificationBar.useHaruNotification = true
                    Flower.landingExternalPage("page_external_notification_on")
                    PrefRepository.NotificationBar.useCashNotify = true
                    callback()
                },
                onNegative = {
                    callback()
                },
            ).show()
        } else {
            callback()
        }
    }
}
