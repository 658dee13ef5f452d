/*
 * Holds the SDK's process-wide configuration and wires the host app into it. The host calls
 * initializer once with its Application: that stores the context, reads manifest meta-data into
 * the credential and mode fields, and registers a lifecycle listener. That listener counts started
 * screens, which starts or stops FlowEventDispatcher, and forwards every lifecycle event to
 * activityEventCallbacks. The button shows only while the SDK is initialized and no snooze expiry
 * is stored in PrefRepository. The snooze, exchange-result and inspection setters write shared
 * state and then notify Flower.
 */
package com.zenrovel.sdk.cashbutton

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.common.ChannelTalkHelper
import com.zenrovel.sdk.cashbutton.core.entity.PartnerAppInfo
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.ActivityLifeEventCallbacks
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.extension.metaValue
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppPackageName
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppVersionCode
import com.zenrovel.sdk.cashbutton.core.extension.partnerAppVersionName
import com.zenrovel.sdk.cashbutton.core.extension.verifyMetaValue
import com.zenrovel.sdk.cashbutton.core.flow.FlowEventDispatcher
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyModel
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.dialog.SnoozeSettingPopupDialog
import com.facebook.ads.AdSettings
import java.util.concurrent.CopyOnWriteArrayList

import org.joda.time.DateTime as b
import org.joda.time.base.BaseDateTime as d_2

object CashButtonConfig {

    const val NAME = "CashButton"
    const val versionName = "1.5.1"
    const val versionCode = 45

    /** One per screen that shows the cash button; each leaves when its screen is destroyed. */
    internal val activityEventCallbacks = CopyOnWriteArrayList<ActivityLifeEventCallbacks>()
    internal var appLogging = true
    internal var appMarketType = AppMarketType.GOOGLEPLAY; private set

    lateinit var appContext: Context;private set
    /**
     * Reading a lateinit field before it is assigned throws, so this uses the reflective
     * isInitialized check instead, and any exception counts as not initialized.
     */
    internal val isInitialized get() = try { this::appContext.isInitialized } catch (e: Exception) { false }
    internal lateinit var appID: String; private set
    internal lateinit var appSecret: String; private set
    internal lateinit var partnerAppInfo: PartnerAppInfo; private set
    internal var appDeveloper: Boolean = false; private set
    internal var appApiName: String? = null; private set

    internal val cashButtonStatus: Boolean
        get() {
            LogTracer.i { "CashButtonConfig -> cashButtonStatus { isInitialized: $isInitialized, snoozeExpire: ${PrefRepository.Config.snoozeExpireDate} }" }
            // A stored expiry of 0L means no snooze. Any non-zero value hides the button, even one
            // already in the past, until setCashButtonSnoozeOff writes 0L again.
            return isInitialized && PrefRepository.Config.snoozeExpireDate == 0L
        }
    @JvmStatic
    val allowNotificationBar get() = PrefRepository.Account.allowNotificationBar

    internal var foregroundCount = 0
        set(value) {
            // The dispatcher is touched only while the button is active. Every positive value
            // calls start, including a drop from 2 to 1, and stop runs only once the count reaches
            // 0 or below. The new count is stored even when the button is off.
            if (cashButtonStatus) {
                if (value > 0) {
                    FlowEventDispatcher.start()
                } else {
                    FlowEventDispatcher.stop()
                }
            }
            field = value
        }

    internal var inspecting: Boolean = false; private set
    internal var inspectionSetting: InspectionSetting? = null; private set
    /**
     * The inspecting flag is applied before the setting is stored, so Flower.inspection runs while
     * inspectionSetting still holds the previous value.
     */
    internal fun updateInspectingStatus(inspecting: Boolean, inspectionSetting: InspectionSetting?) {
        this.setInspecting(inspecting = inspecting)
        this.inspectionSetting = inspectionSetting
    }
    private fun setInspecting(inspecting: Boolean) {
        // Flower.inspection fires only on a real change, so repeating the same status is a no-op.
        if (this.inspecting != inspecting) {
            this.inspecting = inspecting
            Flower.inspection()
        }
    }

    /**
     * Java-facing alias for cashButtonStatus.
     */
    @JvmStatic
    val cashButtonState: Boolean get() = cashButtonStatus
    internal var isLoginVerify = true
    internal var cashButtonPosition = CashButtonPosition.END; private set


    @JvmStatic
    fun initInviteInfo(inviteMessage: String) {
        PrefRepository.Invite.customMessage = inviteMessage
    }

    @JvmField
    var useCustomCashButton = false
    @JvmStatic
    fun setGuideMessage(guideMessage: String, backgroundColor: String = "#ffffff", textColor: String = "#000000") {
        AppDataStore.DashBoard.guideMessage = guideMessage
        AppDataStore.DashBoard.guideMessageBgColor = backgroundColor
        AppDataStore.DashBoard.guideMessageTextColor = textColor
    }

    var appIconResID: Int = R.drawable.avtcb_vd_notify_app_name
        set(value) {
            // Zero or negative ids fall back to the bundled drawable, so assigning 0 restores the
            // default icon.
            field = if (value > 0) value else R.drawable.avtcb_vd_notify_app_name
        }
    var appGrayScaleIconResID: Int = R.drawable.cash_button_notify_small_icon
        set(value) {
            field = if (value > 0) value else R.drawable.cash_button_notify_small_icon
        }
    @JvmStatic
    fun setNotificationBarResourceIcon(
        appIconResourceID: Int = R.drawable.avtcb_vd_notify_app_name,
        appGrayScaleIconResourceID: Int = R.drawable.cash_button_notify_small_icon
    ) {
        this.appIconResID = appIconResourceID
        this.appGrayScaleIconResID = appGrayScaleIconResourceID
    }

    @JvmStatic
    fun initializer(application: Application, position: CashButtonPosition = CashButtonPosition.END, notifyModel: CashNotifyModel? = null) {
        notifyModel?.let {
            this.appIconResID = it.appIconResourceId
            this.appGrayScaleIconResID = it.statusIconResourceId
        }
        this.initializer(application)
    }

    @JvmStatic
    fun initializer(application: Application) {
        // The context is assigned first, so isInitialized turns true before meta-data is read.
        this.appContext = application
        this.partnerAppInfo = this.makePartnerAppInfo(application)
        this.resolveMetaInfo(application)
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
        AdSettings.addTestDevice("105f8148-b1ed-43cf-8325-fe469e11e1e2")
        AdSettings.addTestDevice("e08338ed-f416-44d0-86a3-5dfd6a6945be")
        ChannelTalkHelper.init(application)
        ZenviTecBenefitHelper.init(application)
        this.resetNotificationForShakeItAlarm()
    }

    /**
     * Each callback forwards the event to every registered listener and then logs it.
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may remove itself during
     * forEach.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        //region ## ActivityLifecycleCallbacks ##
        override fun onActivityCreated(appActivity: Activity, savedInstanceState: Bundle?) {
            activityEventCallbacks.forEach { it.onActivityCreated(appActivity, savedInstanceState) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityCreated" }
        }

        override fun onActivityDestroyed(appActivity: Activity) {
            activityEventCallbacks.forEach { it.onActivityDestroyed(appActivity) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityDestroyed" }
        }

        override fun onActivityPaused(appActivity: Activity) {
            activityEventCallbacks.forEach { it.onActivityPaused(appActivity) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityPaused" }
        }

        override fun onActivityResumed(appActivity: Activity) {
            activityEventCallbacks.forEach { it.onActivityResumed(appActivity) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityResumed" }
        }

        override fun onActivitySaveInstanceState(appActivity: Activity, outState: Bundle) {
            activityEventCallbacks.forEach { it.onActivitySaveInstanceState(appActivity, outState) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivitySaveInstanceState" }
        }

        override fun onActivityStarted(appActivity: Activity) {
            // The count changes before listeners run, so the dispatcher is already started when
            // they see onActivityStarted.
            foregroundCount += 1
            activityEventCallbacks.forEach { it.onActivityStarted(appActivity) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityStarted" }
        }

        override fun onActivityStopped(appActivity: Activity) {
            // Decrementing before forwarding lets the dispatcher stop, if the count reaches 0,
            // before listeners see onActivityStopped.
            foregroundCount -= 1
            activityEventCallbacks.forEach { it.onActivityStopped(appActivity) }
            LogTracer.i { "CashButtonConfig -> registerActivityLifecycleCallbacks -> ${appActivity.javaClass.simpleName} -> onActivityStopped" }
        }
        //endregion
    }

    /**
     * Package name and version details come from the host context, not from this library's own
     * constants.
     */
    private fun makePartnerAppInfo(context: Context): PartnerAppInfo {
        return PartnerAppInfo(
            appPackageName = context.partnerAppPackageName(),
            appVersionName = context.partnerAppVersionName(),
            appVersionCode = context.partnerAppVersionCode()
        )
    }

    private fun resolveMetaInfo(context: Context) {

        // The verifyMetaValue callbacks assign the lateinit credentials. If a callback never runs,
        // reading appID or appSecret later throws.
        context.verifyMetaValue(metaName = "zenrovel_appid") { value: String ->
            this.appID = value
        }
        context.verifyMetaValue(metaName = "zenrovel_appsecret") { value: String ->
            this.appSecret = value
        }
        context.verifyMetaValue(metaName = "zenrovel_market") { value: String ->
            this.appMarketType = AppMarketType.from(value)
        }
        // The API name is optional. A missing key leaves the previous value, which starts as null.
        val value = context.metaValue("zenrovel_api")
        if (value != null) {
            this.appApiName = value
        }
        context.metaValue(metaName = "zenrovel_mode_developer").let {
            // Only a case-insensitive "true" enables developer mode. An absent key or any other
            // text gives false.
            this.appDeveloper = if (it != null) {
                it.equals(other = "true", ignoreCase = true)
            } else {
                false
            }
        }
        context.metaValue(metaName = "zenrovel_log").let {
            // Logging starts out true, but this overwrites it, so a missing or non-"true" meta
            // value switches logging off.
            this.appLogging = if (it != null) {
                it.equals(other = "true", ignoreCase = true)
            } else {
                false
            }
        }
    }

    private fun resetNotificationForShakeItAlarm() {
        // A one-shot flag: when set, it turns the notification bar off once and then clears
        // itself, so later launches keep the user's choice.
        if (PrefRepository.Config.isCheckShakeItAlarm) {
            PrefRepository.Account.allowNotificationBar = false
            PrefRepository.Config.isCheckShakeItAlarm = false
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @JvmStatic
    fun setAllowNotificationBar(activity: Activity, value: Boolean) {
        // Only the notify service is asked to change. allowNotificationBar reflects the result
        // once PrefRepository.Account is updated.
        CashNotifyService.requestNotifyService(activity, value)
    }

    @JvmStatic
    fun setCashButtonSnoozeOn(period: Int /*min*/) {
        // state - 1) 초기화 여부, 2) 버튼 사용 안함
        if (!this.isInitialized) return
        // The call is silently ignored before initialization or when the host draws its own
        // button.
        if (this.useCustomCashButton) return
        // action
        val snoozeExpireDateTime: d_2 = if (appDeveloper) {
            Toast.makeText(appContext, "캐시버튼이 ${period}분간 노출되지 않습니다.", Toast.LENGTH_SHORT).show()
            b().plusMinutes(period)
        } else {
            b().plusDays(period * 7)
        }
        // Storing the epoch millis makes cashButtonStatus false right away.
        // Flower.configActiveUpdate then lets observers react.
        PrefRepository.Config.snoozeExpireDate = snoozeExpireDateTime.millis
        Flower.configActiveUpdate()
    }

    @JvmStatic
    fun setCashButtonSnoozeOff() {
        // Clearing the expiry to 0L re-enables cashButtonStatus. Unlike the snooze call there is
        // no initialization guard, so the appContext toast requires initializer to have run.
        PrefRepository.Config.snoozeExpireDate = 0L
        Toast.makeText(appContext, "캐시버튼이 활성화 되었습니다.\n앱을 재시작 하시면 캐시버튼이 노출됩니다.", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCashButtonSnoozePopup(activity: Activity) {
        SnoozeSettingPopupDialog(activity).apply {
            setCancelable(true)
            show()
        }
    }

    @JvmStatic
    fun callExchangeEvent(isSuccess: Boolean, customErrorMessage: String = "") {
        LogTracer.i() { "CashButtonConfig -> callExchangeEvent -> isAvailable : ${AppDataStore.Exchange.isAvailable} -> isSuccess : $isSuccess ${if (!customErrorMessage.isNullOrEmpty()) "/ errorMessage -> $customErrorMessage" else ""}" }
        // isAvailable is cleared before dispatching, so only the first result after it is set
        // reaches Flower and later calls are dropped.
        if (AppDataStore.Exchange.isAvailable) {
            AppDataStore.Exchange.isAvailable = false

            if (isSuccess) {
                Flower.requestExchangeSuccess()
            } else {
                // The error message is stored before the failure event so handlers can read it. It
                // is only written on failure.
                AppDataStore.Exchange.customErrorMessage = customErrorMessage
                Flower.requestExchangeFailure()
            }
        }
    }

    @JvmStatic
    fun actionSuggestion(activity: Activity) {
        ChannelTalkHelper.open(activity = activity)
    }

}
