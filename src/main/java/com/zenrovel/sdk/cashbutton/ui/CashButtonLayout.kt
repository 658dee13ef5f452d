/*
 * Puts a floating cash button and a hideable bottom-sheet dashboard over the host activity's
 * content view, and keeps both in step with the SDK's stores and broadcasts. The static init
 * checks the config, looks up Play services only to log the status, and passes a LoginFlowRequest
 * to the app settings synchronization. The constructor builds the views, attaches the layout to
 * android.R.id.content, registers the MainFlower receiver and an ActivityEvents callback, and
 * fetches the dashboard data only when initStartTasks is set. Store callbacks and broadcasts both
 * end in updateDashboard, which repaints the balance and the box buttons. BehaviorBottomSheet
 * clears acquiredCash and the dim layer whenever the sheet hides, and ActivityEvents undoes the
 * registrations when the host is destroyed.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.BubbleTipsHelper
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashUpBoxType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.ActivityLifeEventCallbacks
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.registerNotExportedReceiver
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.flow.FlowLogin
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.widget.AttendanceBoxButtonView
import com.zenrovel.sdk.cashbutton.core.widget.CashBoxButtonView
import com.zenrovel.sdk.cashbutton.core.widget.CashButtonView
import com.zenrovel.sdk.cashbutton.core.widget.OverlayCashButtonLayout
import com.zenrovel.sdk.cashbutton.core.widget.PopPopBoxButtonView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.PopupAdsView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashPopPermissionDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.NotificationSettingPopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.dialog.PopPopBoxGuidePopupDialog
import com.zenrovel.sdk.cashbutton.core.widget.tooltip.DashBoardBubbleTips
import com.zenrovel.sdk.cashbutton.ui.attendancebox.AttendanceBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.cashbox.CashBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.inspection.InspectionActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.ui.poppopbox.PopPopBoxViewActivity

/**
 * The cash button over a host screen: a floating button that opens the dashboard, a bottom sheet
 * with the balance, the boxes and the ways into the SDK's screens. Taps on the button while the
 * dashboard is open turn coins into cash.
 */
@SuppressLint("ViewConstructor")
class CashButtonLayout internal constructor(
    val activity: Activity,
    private val initStartTasks: Boolean = false
) : CoordinatorLayout(activity) {

    companion object {
        const val NAME = "CashButtonLayout"

        /**
         * Puts the cash button over the activity once the app settings and the account are ready;
         * does nothing while the SDK is not initialized or the button is snoozed.
         */
        @JvmStatic
        fun init(activity: Activity, callback: ICashButtonCallback) {
            LogTracer.i(InitConfigLog)
            // Both checks return before any Play services lookup or network work, so calling init
            // early or while the button is turned off leaves the activity untouched.
            if (!CashButtonConfig.isInitialized) {
                LogTracer.e(NotInitializedLog)
                return
            }
            if (!CashButtonConfig.cashButtonStatus) {
                LogTracer.i(InitStatusLog)
                return
            }
            // The status is only logged. Any exception from the lookup is treated as
            // SERVICE_MISSING, so init still goes on to the settings sync.
            val status = try {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            } catch (e: Exception) {
                ConnectionResult.SERVICE_MISSING
            }
            LogTracer.i(GooglePlayStatusLog(status))
            // The layout is not constructed in this method. The activity and callback travel on
            // inside LoginFlowRequest, which is handed to the settings synchronization.
            AppDataStore.AppSettings.synchronization(LoginFlowRequest(activity, callback))
        }

        internal fun requestLoginFlow(activity: Activity, callback: ICashButtonCallback) {
            // Starts FlowLogin with a LoginFlowCallback that holds the same callback and activity.
            FlowLogin(LoginFlowCallback(callback, activity)).requestFlow()
        }
    }

    /**
     * Mirrors whether the dashboard is open. clickState starts at HIDDEN, and no code in this
     * class assigns it.
     */
    enum class State { HIDDEN, EXPANDED }

    /** The views of the layout, by the names the SDK's code uses. */
    internal inner class Binding {
        /**
         * Full-screen dim layer behind the sheet. It is set back to GONE whenever the sheet hides,
         * and a tap on it closes the dashboard.
         */
        val avtCpBaseViewBackgroundActionLayer = View(activity).apply {
            setBackgroundColor(Color.parseColor("#99000000"))
            visibility = GONE
        }
        val avtCpBaseCashButtonView = CashButtonView(activity)
        /**
         * A tap on the floating overlay runs the same actionCashButton path as the button inside
         * the sheet.
         */
        val avtCpBaseOverlayButton = OverlayCashButtonLayout(activity) { actionCashButton() }
        val avtCpBaseDashboardBubbletips = DashBoardBubbleTips(activity)
        val avtCpBaseLinearBanner = LinearBannerView(activity)
        /**
         * Same view type as the linear banner. Both are released when the host is destroyed, but
         * only the linear banner is paused when the sheet hides.
         */
        val avtCpBaseMediationBanner = LinearBannerView(activity)
        val avtCpBasePopupAdsView = PopupAdsView(activity)
        val balance = TextView(activity).apply { textSize = 20f }
        val cashBoxButton = CashBoxButtonView(activity)
        val popPopBoxButton = PopPopBoxButtonView(activity)
        val attendanceBoxButton = AttendanceBoxButtonView(activity)
        val dashboard = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            // A clickable dashboard consumes taps on its empty areas, so they do not fall through
            // to the dim layer, which would close the sheet.
            isClickable = true
        }
    }

    /**
     * Declared above the init block so the views exist when buildDashboard and addView run. Kotlin
     * initializes properties and init blocks in source order.
     */
    internal val binding = Binding()
    /**
     * Created in code and attached through the scroll view's layout params in init, not through
     * XML.
     */
    internal val bottomSheetBehavior = BottomSheetBehavior<View>()
    internal var clickState = State.HIDDEN
    /**
     * These dialog references are kept for the SDK's action classes. Nothing in this class creates
     * or clears them.
     */
    internal var cashPopPermissionDialog: CashPopPermissionDialog? = null
    internal var cashBoxGuidePopupDialog: CashBoxGuidePopupDialog? = null
    internal var notificationSettingPopupDialog: NotificationSettingPopupDialog? = null
    internal var popPopBoxGuidePopupDialog: PopPopBoxGuidePopupDialog? = null
    /**
     * A single instance is kept because registerFlower and onActivityDestroyed must pass the same
     * object to register and unregister.
     */
    private val mainFlower = MainFlower(this)
    /**
     * Sum of cash acquired since the sheet last hid. For example, three acquisitions of 10 report
     * 10, 20 and 30 to the callback, and STATE_HIDDEN resets the sum to 0.
     */
    private var acquiredCash = 0

    /** Whether the cash button is on screen (the map tab of the host). */
    var cashButtonVisibility = true
        /**
         * Changed only by setCashButtonShow and setCashButtonHide. The hidden-state handler reads
         * it so that a hidden button does not reappear when the sheet closes.
         */
        private set

    /**
     * Later addView calls draw above earlier ones, so the stack is the dim layer, then the overlay
     * button, then the sheet. The layout joins the host's content view before the receiver and the
     * lifecycle callback are registered, and the overlay is shown last.
     */
    init {
        buildDashboard()
        addView(binding.avtCpBaseViewBackgroundActionLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.avtCpBaseOverlayButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The dashboard scrolls, so each of its controls can be reached on a short screen.
        addView(NestedScrollView(activity).apply { addView(binding.dashboard) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            behavior = bottomSheetBehavior
        })
        // Hideable with skipCollapsed, so the sheet moves between hidden and expanded without a
        // collapsed stop. It starts hidden.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(BehaviorBottomSheet(this))
        binding.avtCpBaseViewBackgroundActionLayer.setOnClickListener { closeDashboard() }
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        registerFlower()
        // The callback list is shared config, so ActivityEvents removes itself when this host is
        // destroyed.
        CashButtonConfig.activityEventCallbacks.add(ActivityEvents())
        // Without this flag the dashboard keeps its initial text until a broadcast, an acquisition
        // or setCashUpButton calls updateDashboard.
        if (initStartTasks) {
            startTasks()
        }
        binding.avtCpBaseOverlayButton.show()
    }

    /**
     * Fills the sheet from top to bottom: the balance, the tips, the cash button, a row of three
     * box buttons, five menu rows that open the history list or MainActivity tabs, and then the ad
     * views.
     */
    private fun buildDashboard() {
        val context: Context = activity
        fun menu(label: String, action: () -> Unit) = TextView(context).apply {
            text = label
            textSize = 16f
            setPadding(0, 24, 0, 24)
            setOnClickListener { action() }
        }
        binding.cashBoxButton.action {
            // An available cash box opens its screen. Otherwise the tap goes to
            // CashBoxClickAction, called through its invoke operator.
            if (AppDataStore.CashBox.isAvailable) CashBoxViewActivity.start(activity) else CashBoxClickAction(this)()
        }
        binding.popPopBoxButton.action { PopPopBoxViewActivity.start(activity) }
        binding.attendanceBoxButton.action { AttendanceBoxViewActivity.start(activity) }
        val boxes = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(binding.cashBoxButton)
            addView(binding.popPopBoxButton)
            addView(binding.attendanceBoxButton)
        }
        with(binding.dashboard) {
            addView(binding.balance)
            addView(binding.avtCpBaseDashboardBubbletips)
            addView(binding.avtCpBaseCashButtonView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            })
            addView(boxes)
            addView(menu("적립 내역") { CashHistoryListActivity.start(activity) })
            addView(menu("캐시 모으기") { MainActivity.start(activity, MainParcel(BottomTabMenuType.OFFERWALL)) })
            addView(menu("뉴스") { MainActivity.start(activity, MainParcel(BottomTabMenuType.NEWS)) })
            addView(menu("보관함") { MainActivity.start(activity, MainParcel(BottomTabMenuType.INVENTORY)) })
            addView(menu("더보기") { MainActivity.start(activity, MainParcel(BottomTabMenuType.MORE)) })
            addView(binding.avtCpBaseLinearBanner)
            addView(binding.avtCpBaseMediationBanner)
            addView(binding.avtCpBasePopupAdsView)
        }
        binding.avtCpBaseCashButtonView.setOnClickListener { actionCashButton() }
    }

    /** Reads what the dashboard shows from the server. */
    private fun startTasks() {
        // Each store's callback repaints the whole dashboard, so the results can arrive in any
        // order. Ticket and AppPopups sync without a callback.
        AppDataStore.Cash.synchronization { _, _ -> updateDashboard() }
        AppDataStore.CashBox.synchronization { updateDashboard() }
        AppDataStore.PopPopBox.synchronization { updateDashboard() }
        AppDataStore.AttendanceBox.synchronization { updateDashboard() }
        AppDataStore.Ticket.synchronization()
        AppDataStore.AppPopups.synchronization()
        // Offerwall tabs are fetched only when none are cached, and the callback is empty.
        if (PrefRepository.OfferWall.tabList.isEmpty()) AppDataStore.OfferwallTab.synchronization {}
        initializeNotificationBar()
    }

    /**
     * Reads current store values instead of callback arguments, so any trigger shows the latest
     * state. The balance text is the toLocale form of the cash balance, a space, and the
     * configured currency name.
     */
    private fun updateDashboard() {
        binding.balance.text = "${AppDataStore.Cash.balance.toLocale} ${AppConstants.Setting.AppInfo.currencyName}"
        binding.avtCpBaseCashButtonView.updateButtonState()
        binding.avtCpBaseOverlayButton.onResume()
        binding.cashBoxButton.updateCashBoxAvailable()
        binding.popPopBoxButton.updatePopPopBoxAvailable()
        binding.attendanceBoxButton.updateAttendanceBoxAvailable()
    }

    /** On the first start the notification bar follows the stored choice. */
    private fun initializeNotificationBar() {
        LogTracer.i(InitializeNotificationBarPrefLog)
        LogTracer.i(InitializeNotificationBarAccountLog)
        // Only the first call sets the initialize flag. The service start below depends only on
        // the account preference and is checked on every call.
        if (!PrefRepository.NotificationBar.initialize) {
            PrefRepository.NotificationBar.initialize = true
        }
        LogTracer.i(InitializeNotificationBarEventLog)
        if (PrefRepository.Account.allowNotificationBar) {
            registerCashNotifyService()
        }
    }

    private fun registerFlower() {
        // Flower's own actions plus the notify service's landing broadcast go to the one
        // MainFlower receiver.
        val filter = Flower.makeFlowerFilter().apply { addAction(CashNotifyService.ACTION_NAME_BROADCAST_LANDING) }
        activity.registerNotExportedReceiver(mainFlower, filter)
    }

    /** The button: opens the dashboard, or with the dashboard open acquires cash. */
    fun actionCashButton() {
        // While inspecting, the tap opens InspectionActivity and tells the listener true.
        // Otherwise the listener receives false and decides what the tap does.
        if (CashButtonConfig.inspecting) {
            LogTracer.i(CashButtonActionInspectionLog)
            InspectionActivity.start(activity)
            CashButtonActionInspectionListener(this).invoke(true)
            return
        }
        CashButtonActionInspectionListener(this).invoke(false)
    }

    /** Turns one coin into cash, then hands the count acquired in this dashboard to callback. */
    internal fun actionCashAcquire(callback: (Int) -> Unit) {
        LogTracer.i(AdvertiseDnsLog)
        // The value is added to acquiredCash before the repaint, so callback always receives the
        // running total for this opening rather than the single value.
        CashAcquireCashActionListener(this) { value ->
            acquiredCash += value
            updateDashboard()
            callback(acquiredCash)
        }.invoke(true)
    }

    /** Which box the dashboard offers first: the cash box while it can be opened. */
    internal fun setCashUpButton() {
        // The cash box is chosen when it is available or when neither box is. The poppop box is
        // chosen only when it alone is available. For example, cash false and poppop true gives
        // POPPOP_BOX, while both false gives CASH_BOX.
        AppDataStore.CashUpButton.type = if (AppDataStore.CashBox.isAvailable || !AppDataStore.PopPopBox.isAvailable) {
            CashUpBoxType.CASH_BOX
        } else {
            CashUpBoxType.POPPOP_BOX
        }
        updateDashboard()
    }

    /** Tells the host screens the balance changed. */
    internal fun sendCustomButtonEvent() {
        LogTracer.i(SendExchangeEventLog)
        binding.avtCpBaseCashButtonView.updateButtonState()
        binding.avtCpBaseOverlayButton.onResume()
    }

    internal fun registerCashNotifyService() {
        CashNotifyService.start(activity)
    }

    internal fun showDashBoardBubbleTips() {
        BubbleTipsHelper.closeWithCondition()
        // Other bubble tips are closed first. The first-guide tip needs its preference set and a
        // coin balance above 0, and the preference is cleared once the tip is shown.
        if (PrefRepository.Tips.showCashButtonFirstGuideTips && AppDataStore.Coin.balance > 0) {
            binding.avtCpBaseDashboardBubbletips.show(DashBoardBubbleTips.TipStatus.FIRST_GUIDE, "버튼을 누르면 코인이 캐시로 바뀌어요")
            PrefRepository.Tips.showCashButtonFirstGuideTips = false
        }
    }

    internal fun deviceInfoAgreementToast() {
        // Shown only while no advertising ID is stored.
        if (PrefRepository.Account.adid.isEmpty()) {
            Toast.makeText(activity, "광고 참여를 위해 기기 정보(광고 ID)가 사용됩니다.", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun startRouletteListActivity() {
        MainActivity.start(activity, MainParcel(BottomTabMenuType.USE))
    }

    private fun closeDashboard() {
        // Only changes the behavior state. The cleanup runs in BehaviorBottomSheet when
        // STATE_HIDDEN is reported.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setCashButtonShow() {
        cashButtonVisibility = true
        toVisible(true)
        binding.avtCpBaseOverlayButton.show()
    }

    fun setCashButtonHide() {
        LogTracer.i(SetCashButtonHideLog)
        // The flag is cleared before the sheet closes, so the hidden-state handler does not show
        // the overlay again.
        cashButtonVisibility = false
        closeDashboard()
        binding.avtCpBaseOverlayButton.hide()
        toVisible(false)
    }

    /** Back closes the open dashboard first; otherwise the host handles it (isSuccess). */
    fun onBackPressed(listener: ICashButtonBackPressedListener) {
        // Any state other than hidden counts as open, including dragging and settling.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            closeDashboard()
            listener.onBackPressed(false)
        } else {
            listener.onBackPressed(true)
        }
    }

    inner class BehaviorBottomSheet(val cashButtonLayout: CashButtonLayout) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            LogTracer.i(BottomSheetStateChangedLog(this, newState))
            when (newState) {
                // This callback object is passed to BottomSheetExpandedHandler, which reaches the
                // layout through cashButtonLayout.
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetExpandedHandler(this).invoke()
                BottomSheetBehavior.STATE_HIDDEN -> {
                    LogTracer.i(BottomSheetHiddenLog)
                    // Hiding ends an acquisition run, so the next opening counts from 0.
                    cashButtonLayout.acquiredCash = 0
                    cashButtonLayout.binding.avtCpBaseViewBackgroundActionLayer.visibility = View.GONE
                    cashButtonLayout.binding.avtCpBaseLinearBanner.onPause()
                    cashButtonLayout.binding.avtCpBasePopupAdsView.close()
                    if (cashButtonLayout.cashButtonVisibility) cashButtonLayout.binding.avtCpBaseOverlayButton.show()
                }
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /** The SDK's events, as they concern the screen the button is on. */
    inner class MainFlower(val cashButtonLayout: CashButtonLayout) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without an action are ignored.
            val actionName = intent?.action ?: return
            when (actionName) {
                Flower.ACTION_NAME_LANDING -> {
                    // A missing type falls back to NONE's name, and a name that matches no
                    // AppLandingType returns without a landing. A missing detail becomes an empty
                    // string.
                    val typeName = intent.getStringExtra(Flower.EXTRA_LANDING_TYPE) ?: AppLandingType.NONE.name
                    val type = AppLandingType.values().firstOrNull { it.name == typeName } ?: return
                    LandingHelper.executeLanding(activity, type, intent.getStringExtra(Flower.EXTRA_LANDING_DETAIL) ?: "")
                }
                // post queues the task on this view's UI thread, so it runs after onReceive
                // returns.
                Flower.ACTION_NAME_NEED_PHONE_VERIFICATION -> post(VerifyPhoneTask(this))
                Flower.ACTION_NAME_INSPECTION -> if (CashButtonConfig.inspecting) InspectionActivity.start(activity)
                // A config update can only hide the button here. Showing it again is left to
                // setCashButtonShow.
                Flower.ACTION_NAME_CONFIG_UPDATE -> if (!CashButtonConfig.cashButtonStatus) setCashButtonHide()
                Flower.ACTION_NAME_CASH_UPDATE, Flower.ACTION_NAME_RECEIVABLE_BALANCE -> updateDashboard()
                CashNotifyService.ACTION_NAME_BROADCAST_LANDING -> post(BroadcastLandingTask(this, intent))
                else -> {
                }
            }
        }
    }

    /** Follows the host activity: refreshes on resume, lets go of everything when it is destroyed. */
    private inner class ActivityEvents : ActivityLifeEventCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // The identity check keeps the shared callback list from acting on other activities.
            if (activity === this@CashButtonLayout.activity) RegisterActivityResumeAction(this@CashButtonLayout).invoke()
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity !== this@CashButtonLayout.activity) return
            // The steps share one try, so a failure is logged and the steps after it are skipped.
            try {
                activity.unregisterReceiver(mainFlower)
                binding.avtCpBaseLinearBanner.release()
                binding.avtCpBaseMediationBanner.release()
                CashButtonConfig.activityEventCallbacks.remove(this)
            } catch (e: Exception) {
                LogTracer.e(ActivityDestroyedErrorLog(e))
            }
        }
    }
}
