/*
 * Routes landing requests to screens in the host app or the SDK. executeLanding maps an
 * AppLandingType and an optional detail string to a main tab, a notice screen or an external URL,
 * starting them from an Activity. landingFromService handles action names when only a Context is
 * available. It launches through a PendingIntent and reports an outcome code to a callback.
 * requestLanding turns a raw type string into an AppLandingType and hands it to Flower.landing.
 * The object holds no state of its own.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.service.CashPopControlService
import com.zenrovel.sdk.cashbutton.ui.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeListActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity

internal object LandingHelper {
    /**
     * Starts the intent through a PendingIntent, so it works from a Context that is not an
     * Activity. The request code and flags are the same on every call, so each call updates and
     * reuses the same PendingIntent entry.
     */
    private fun sendPendingIntent(context: Context, intent: Intent?) {
        try {
            // Asks the system to close open system dialogs before launching. If the platform
            // refuses with SecurityException, the exception is only logged and the launch below
            // still runs.
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } catch (e: SecurityException) {
            LogTracer.i { "LandingHelper#sendPendingIntent -> closeSystemDialogs -> $e" }
        }
        (PendingIntent.getActivity(
            context,
            1123,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ) as PendingIntent).send()
    }

    fun executeLanding(
        activity: Activity,
        appLandingType: AppLandingType,
        landingDetail: String = ""
    ) {
        // The tab types all open MainActivity, differing only in the start tab set in MainParcel.
        // Types not listed fall into the empty else and do nothing.
        when (appLandingType) {
            AppLandingType.NONE -> {
                // NONE is treated as an error: it shows the common error message through the
                // application context rather than the activity.
                CashButtonConfig.appContext.showToast(R.string.zenrovel_string_message_error_common)
            }
            AppLandingType.OFFERWALL -> {
                MainActivity.start(activity, MainParcel(startMenu = BottomTabMenuType.OFFERWALL))
            }
            AppLandingType.NEWSPICK -> {
                MainActivity.start(activity, MainParcel(startMenu = BottomTabMenuType.NEWS))
            }
            AppLandingType.ITEMPICK -> {
                MainActivity.start(activity, MainParcel(startMenu = BottomTabMenuType.USE))
            }
            AppLandingType.INVENTORY -> {
                MainActivity.start(activity, MainParcel(startMenu = BottomTabMenuType.INVENTORY))
            }
            AppLandingType.NOTICE -> {
                // An empty detail opens the notice list, and any other value is passed into
                // NoticeParcel. For example, "" opens NoticeListActivity, while "42" opens
                // NoticeViewActivity with NoticeParcel("42").
                when (landingDetail.isEmpty()) {
                    true -> NoticeListActivity.start(activity)
                    else -> NoticeViewActivity.start(activity, NoticeParcel(landingDetail))
                }
            }
            AppLandingType.EXTERNAL_LINK -> {
                // An empty detail does nothing here; otherwise the string is parsed as a URI and
                // opened with ACTION_VIEW.
                if (landingDetail.isNotEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(landingDetail)))
                }
            }
            else -> {

            }
        }
    }

    /**
     * Launches the screen that matches the action name, then always calls callback with a code
     * string. The code stays empty when the action needs nothing reported, and also for a null or
     * unrecognised name.
     */
    fun landingFromService(
        context: Context,
        actionName: String? = "",
        callback: (String) -> Unit = {}
    ) {
        var callbackCode = ""

        when (actionName) {
            Flower.ACTION_NAME_CASH_POP_LANDING -> {
                try {
                    // Cash pop is shown directly only when its service is initialised and overlay
                    // permission is granted. Otherwise the host app's launcher activity is opened
                    // and the permission code is reported.
                    if (CashPopControlService.isInitialize && ZenviTecBenefitHelper.hasOverlayPermissionForCashPop(
                            context
                        )
                    ) {
                        CashPopControlService.landingCashPop()
                    } else {
                        callbackCode = "Zenrovel.Notify.Action.CashPop.Permission"
                        sendPendingIntent(
                            context,
                            context.packageManager.getLaunchIntentForPackage(context.packageName)
                        )
                    }
                } catch (e: Exception) {
                    // Failures are only logged. The callback still runs below, carrying the
                    // permission code if it was set before the exception.
                    LogTracer.i { "ZenviTecBenefitHelper#Service -> actionReceiver-> Exception -> $e" }
                }
            }
            Flower.ACTION_NAME_TICKET_LANDING -> {
                sendPendingIntent(
                    context,
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                )
                callbackCode = "Zenrovel.Notify.Action.Ticket"
            }
            Flower.ACTION_NAME_DASH_BOARD_LANDING -> {
                sendPendingIntent(
                    context,
                    context.packageManager.getLaunchIntentForPackage(context.packageName)
                )
                callbackCode = "Zenrovel.Notify.Action.Button.Aquire"
            }
            Flower.ACTION_NAME_CASH_BOX_LANDING -> {
                // When the cash box is available, its activity is started with
                // FLAG_ACTIVITY_NEW_TASK because the context may not be an Activity. Otherwise the
                // launcher activity opens and the not-available code is reported.
                val cashBoxIntent = when (AppDataStore.CashBox.isAvailable()) {
                    true -> {
                        Intent(context, CashBoxViewActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    else -> {
                        callbackCode = "Zenrovel.Notify.Action.CashBox.Not_Available"
                        context.packageManager.getLaunchIntentForPackage(context.packageName)
                    }
                }
                sendPendingIntent(context, cashBoxIntent)
            }
            else -> {

            }
        }

        callback(callbackCode)
    }

    fun requestLanding(value: String, landingDetail: String) {
        // Converts a raw string, such as a popup's landing field, into a type. The navigation
        // itself is done by Flower.landing, not by executeLanding here.
        AppLandingType.from(value).let {
            Flower.landing(it, landingDetail)
        }
    }
}
