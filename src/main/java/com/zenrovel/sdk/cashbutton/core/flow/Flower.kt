/*
 * Broadcasts SDK events inside the host app's package and builds the IntentFilter that receivers
 * register with. send drops an event until CashButtonConfig is initialized; otherwise it
 * broadcasts an Intent named by the action, limited to this package, with whatever extras the
 * caller adds. The named helpers are shortcuts for single actions, and landing events carry the
 * landing type's enum name and a detail string under the two EXTRA keys.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import android.content.Intent
import android.content.IntentFilter
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer

/**
 * The SDK's event hub: each event is a broadcast inside the app's own package, received by the
 * open SDK screens (AppBaseActivity), the tab fragments and the cash button layout.
 */
internal object Flower {

    const val ACTION_NAME_WITHDRAW = "com.zenrovel.sdk.cashbutton.flower.WITHDRAW"
    const val ACTION_NAME_UNAUTHORIZED = "com.zenrovel.sdk.cashbutton.flower.UNAUTHORIZED"
    const val ACTION_NAME_FORBIDDEN = "com.zenrovel.sdk.cashbutton.flower.FORBIDDEN"
    const val ACTION_NAME_CONFIG_UPDATE = "com.zenrovel.sdk.cashbutton.flower.CONFIG_UPDATE"
    const val ACTION_NAME_INSPECTION = "com.zenrovel.sdk.cashbutton.flower.INSPECTION"
    const val ACTION_NAME_NEED_PHONE_VERIFICATION = "com.zenrovel.sdk.cashbutton.flower.NEED_PHONE_VERIFICATION"
    const val ACTION_NAME_SIGN_UP = "com.zenrovel.sdk.cashbutton.flower.SIGN_UP"
    const val ACTION_NAME_PROFILE_UPDATE = "com.zenrovel.sdk.cashbutton.flower.PROFILE_UPDATE"
    const val ACTION_NAME_CASH_UPDATE = "com.zenrovel.sdk.cashbutton.flower.CASH_UPDATE"
    const val ACTION_NAME_MENU_ON_MARK = "com.zenrovel.sdk.cashbutton.flower.MENU_ON_MARK"
    const val ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING = "com.zenrovel.sdk.cashbutton.flower.CHANGE_HARU_NOTIFICATION_SETTING"
    const val ACTION_NAME_ATTENDANCE_BOX_AVAILABLE = "com.zenrovel.sdk.cashbutton.flower.ATTENDANCE_BOX_AVAILABLE"
    const val ACTION_NAME_POP_POP_BOX_AVAILABLE = "com.zenrovel.sdk.cashbutton.flower.POP_POP_BOX_AVAILABLE"
    const val ACTION_NAME_RECEIVABLE_BALANCE = "com.zenrovel.sdk.cashbutton.flower.RECEIVABLE_BALANCE"
    const val ACTION_NAME_LANDING = "com.zenrovel.sdk.cashbutton.flower.LANDING"
    const val ACTION_NAME_LANDING_EXTERNAL_PAGE = "com.zenrovel.sdk.cashbutton.flower.LANDING_EXTERNAL_PAGE"
    const val ACTION_NAME_EXCHANGE_SUCCESS = "com.zenrovel.sdk.cashbutton.flower.EXCHANGE_SUCCESS"
    const val ACTION_NAME_EXCHANGE_FAILURE = "com.zenrovel.sdk.cashbutton.flower.EXCHANGE_FAILURE"
    const val ACTION_NAME_SERVICE_CHECK_LANDING_FLAGS = "com.zenrovel.sdk.cashbutton.flower.SERVICE_CHECK_LANDING_FLAGS"
    // notification bar and cash pop actions (sent by PendingIntents)
    const val ACTION_NAME_CASH_POP_TOTAL_REWARD = "com.zenrovel.sdk.cashbutton.flower.CASH_POP_TOTAL_REWARD"
    const val ACTION_NAME_CASH_POP_LANDING = "com.zenrovel.sdk.cashbutton.flower.CASH_POP_LANDING"
    const val ACTION_NAME_TICKET_LANDING = "com.zenrovel.sdk.cashbutton.flower.TICKET_LANDING"
    const val ACTION_NAME_DASH_BOARD_LANDING = "com.zenrovel.sdk.cashbutton.flower.DASH_BOARD_LANDING"
    const val ACTION_NAME_CASH_BOX_LANDING = "com.zenrovel.sdk.cashbutton.flower.CASH_BOX_LANDING"

    /**
     * These extras are used by ACTION_NAME_LANDING; ACTION_NAME_LANDING_EXTERNAL_PAGE carries only
     * the detail, which holds the page key.
     */
    const val EXTRA_LANDING_TYPE = "flower:landing-type"
    const val EXTRA_LANDING_DETAIL = "flower:landing-detail"

    /**
     * Only these 19 actions go into makeFlowerFilter, and the five notification-bar and cash pop
     * actions above are not among them. A new event action must be listed here as well as
     * declared, or receivers using the filter will not get it.
     */
    private val actions = arrayOf(
        ACTION_NAME_WITHDRAW, ACTION_NAME_UNAUTHORIZED, ACTION_NAME_FORBIDDEN, ACTION_NAME_CONFIG_UPDATE,
        ACTION_NAME_INSPECTION, ACTION_NAME_NEED_PHONE_VERIFICATION, ACTION_NAME_SIGN_UP, ACTION_NAME_PROFILE_UPDATE,
        ACTION_NAME_CASH_UPDATE, ACTION_NAME_MENU_ON_MARK, ACTION_NAME_CHANGE_HARU_NOTIFICATION_SETTING,
        ACTION_NAME_ATTENDANCE_BOX_AVAILABLE, ACTION_NAME_POP_POP_BOX_AVAILABLE, ACTION_NAME_RECEIVABLE_BALANCE,
        ACTION_NAME_LANDING, ACTION_NAME_LANDING_EXTERNAL_PAGE, ACTION_NAME_EXCHANGE_SUCCESS,
        ACTION_NAME_EXCHANGE_FAILURE, ACTION_NAME_SERVICE_CHECK_LANDING_FLAGS
    )

    /**
     * Builds a fresh filter on each call, so each receiver registers with its own copy.
     */
    fun makeFlowerFilter(): IntentFilter = IntentFilter().apply { actions.forEach { addAction(it) } }

    fun send(actionName: String, extras: Intent.() -> Unit = {}) {
        // Events sent before CashButtonConfig is initialized are dropped, not queued for later.
        if (!CashButtonConfig.isInitialized) return
        // The message is built only when logging is on.
        LogTracer.i { "Flower -> send -> $actionName" }
        val context = CashButtonConfig.appContext
        // setPackage confines delivery to receivers in this app; extras is applied last, so it can
        // add to or override anything set before it.
        context.sendBroadcast(Intent(actionName).setPackage(context.packageName).apply(extras))
    }

    fun inspection() = send(ACTION_NAME_INSPECTION)

    fun configActiveUpdate() = send(ACTION_NAME_CONFIG_UPDATE)

    fun profileUpdate() = send(ACTION_NAME_PROFILE_UPDATE)

    fun updatedReceivableBalance() = send(ACTION_NAME_RECEIVABLE_BALANCE)

    /**
     * The type travels as its enum name string.
     */
    fun landing(landingType: AppLandingType, landingDetail: String) = send(ACTION_NAME_LANDING) {
        putExtra(EXTRA_LANDING_TYPE, landingType.name)
        putExtra(EXTRA_LANDING_DETAIL, landingDetail)
    }

    fun landingExternalPage(pageKey: String) = send(ACTION_NAME_LANDING_EXTERNAL_PAGE) {
        putExtra(EXTRA_LANDING_DETAIL, pageKey)
    }

    /**
     * Exchange success and failure are two separate actions with no extras, so a receiver learns
     * no amount or reason from the broadcast itself.
     */
    fun requestExchangeSuccess() = send(ACTION_NAME_EXCHANGE_SUCCESS)

    fun requestExchangeFailure() = send(ACTION_NAME_EXCHANGE_FAILURE)

    fun requestServiceCheckLandingFlags() = send(ACTION_NAME_SERVICE_CHECK_LANDING_FLAGS)
}
