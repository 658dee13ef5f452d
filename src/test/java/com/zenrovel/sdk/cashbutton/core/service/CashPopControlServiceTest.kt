/*
 * Tests the cash-pop control service through the More tab's cash pop switch. Both tests put feed
 * and pop unit ids into the local server's advertise settings, turn the notification bar on and
 * pass the birth date check before the switch can turn on. The first grants the overlay permission
 * up front and runs the started service through a Robolectric service controller, checking its
 * foreground notification and isInitialize, then the switch turning it off. The second starts
 * without the permission and checks that coming back from the overlay settings with it granted
 * turns the switch on and starts the service.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.app.Application
import android.provider.Settings
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.selmerex.koreamapv2.renew.ui.tap
import example.reward.RewardApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The cash-pop control service, started and stopped by the More tab's cash pop switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class CashPopControlServiceTest {

    private lateinit var server: RewardApiServer
    /**
     * Holds the Application from initSdk, whose shadow records the services started and stopped.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        app = CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCashPopSwitchRunsTheControlServiceInTheForegroundAndStopsIt() {
        // The unit ids sit under advertise, then network, then a provider key, in the server's
        // settings JSON.
        server.settings.put("advertise", JSONObject().put("network",
            JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1").put("popUnitID", "pop-1"))))
        // the user let the app draw over others in the system settings
        ShadowSettings.setCanDrawOverlays(true)
        val more = CashTestSupport.openMainScreen()

        // the pop needs the notification bar, then the birth date
        tap(more, more.findViewById(R.id.avt_cp_mmf_switch_notify_service))
        // The notification bar switch starts CashNotifyService, which must be taken off the
        // started queue before the control service can be read.
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val switch = more.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.avt_cp_mmf_switch_cashpop_service)
        tap(more, switch)
        CashTestSupport.verifyAge("19900101")

        // The switch turns on only after the age check, so the test waits with awaitUntil before
        // reading the next started service.
        awaitUntil { switch.isChecked }
        val started = shadowOf(app).nextStartedService
        assertEquals(CashPopControlService::class.java.name, started.component?.className)
        // Robolectric records a started service without running it, so buildService with that
        // intent runs create and startCommand with flags 0 and start id 1 by hand.
        val controller = Robolectric.buildService(CashPopControlService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(CashPopControlService.isInitialize)
        // The service must go to the foreground with NotifyHelper.serviceNotifyID and a
        // notification.
        assertEquals(NotifyHelper.serviceNotifyID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        tap(more, switch)
        // A second tap turns the switch off and stops the service, which shows up in
        // nextStoppedService.
        assertEquals(CashPopControlService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        controller.destroy()
        // isInitialize is read from the class, not the instance, so the test checks that
        // destroying the instance clears it.
        assertFalse(CashPopControlService.isInitialize)
    }

    @Test
    fun theCashPopStartsWhenTheOverlayPermissionIsGrantedInTheSettings() {
        server.settings.put("advertise", JSONObject().put("network",
            JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1").put("popUnitID", "pop-1"))))
        // The controller is kept so the screen can be paused and resumed later, the way it would
        // be on a return from the system settings.
        val screen = CashTestSupport.openMainScreenController()
        val more = screen.get()
        tap(more, more.findViewById(R.id.avt_cp_mmf_switch_notify_service))
        val switch = more.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.avt_cp_mmf_switch_cashpop_service)
        tap(more, switch)
        CashTestSupport.verifyAge("19900101")

        // the app may not draw over others yet: the user opens the system settings, allows it and comes back
        val allow = { CashTestSupport.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "권한 설정") }
        awaitUntil { runCatching(allow).isSuccess }
        tap(ShadowDialog.getLatestDialog(), allow())
        // The dialog's button opens the system overlay settings for a result with
        // ACTION_MANAGE_OVERLAY_PERMISSION.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(more).nextStartedActivityForResult.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        // Granting the permission and then pausing and resuming the screen is the return from the
        // settings that must turn the switch on.
        screen.pause().resume()

        awaitUntil { switch.isChecked }
        // generateSequence drains the started services until it hits null, since the notification
        // bar service comes before the control service.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == CashPopControlService::class.java.name })
    }
}
