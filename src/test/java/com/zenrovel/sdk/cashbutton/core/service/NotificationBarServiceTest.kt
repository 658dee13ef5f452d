/*
 * Tests CashNotifyService, the notification bar. The first test turns the bar on through
 * CashButtonConfig from a bare AppCompatActivity and runs the started service by hand. It then
 * clicks the cash button inside the bar's layout to open the floating cash button's bottom sheet.
 * The second checks that BootReceiver starts the bar on boot only after the More tab switch has
 * turned it on, and that a new More tab shows the switch still on.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notification bar service, its buttons, and the start on boot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationBarServiceTest {

    private lateinit var server: RewardApiServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        app = CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theBarRunsInTheForegroundAndItsCashButtonOpensTheDashboard() {
        CashTestSupport.loggedIn(server)
        // A bare AppCompatActivity is enough to host the cash button; no SDK screen is opened.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CashButtonConfig.setAllowNotificationBar(activity, true)
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // Built without an intent, the service runs create and startCommand by hand; it must then
        // hold a foreground notification under NotifyHelper.serviceNotifyID.
        val service = Robolectric.buildService(CashNotifyService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(NotifyHelper.serviceNotifyID, shadowOf(service).lastForegroundNotificationId)

        // a tap on the bar's cash button goes through the service's receiver and back to the cash
        // button over the screen, which opens its dashboard
        val layout = CashTestSupport.showCashButton(activity)
        // The sheet starts hidden, so a later expanded state comes from the bar's click.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, layout.bottomSheetBehavior.state)
        // The notification's contentView is a RemoteViews; apply inflates it into real views with
        // the service as context and a FrameLayout parent, so its button can be clicked.
        val bar = shadowOf(service).lastForegroundNotification.contentView.apply(service, FrameLayout(service))
        bar.findViewById<View>(R.id.notify_ly_cash_button_container).performClick()
        // The click goes through the service's receiver, so the test polls with awaitUntil instead
        // of asserting at once.
        CashTestSupport.awaitUntil { layout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun theBarTurnedOnInTheMoreTabStaysOnAndStartsAgainOnBoot() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Before the bar was ever turned on, a boot starts no service.
        assertNull(shadowOf(app).nextStartedService)

        CashTestSupport.loggedIn(server)
        // Each call builds a new More tab, so the second one can show whether the switch state was
        // kept.
        fun moreTab() = Robolectric.buildActivity(MainActivity::class.java,
            Intent().putExtra(MainParcel.NAME, MainParcel(BottomTabMenuType.MORE))).setup().get()
        moreTab().let { tap(it, it.findViewById(R.id.avt_cp_mmf_switch_notify_service)) }
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // the More tab opened again shows the bar on, and the boot starts it again
        assertTrue(moreTab().findViewById<CompoundButton>(R.id.avt_cp_mmf_switch_notify_service).isChecked)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // After the switch was turned on, the same boot broadcast starts CashNotifyService.
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
