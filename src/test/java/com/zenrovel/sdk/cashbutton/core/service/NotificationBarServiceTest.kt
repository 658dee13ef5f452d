package com.zenrovel.sdk.cashbutton.core.service

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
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

/** C9: the notification bar service, its buttons, and the start on boot. */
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
    fun theBarRunsInTheForegroundAndItsCashBoxButtonReachesTheCashButton() {
        CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CashButtonConfig.setAllowNotificationBar(activity, true)
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        val service = Robolectric.buildService(CashNotifyService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(NotifyHelper.serviceNotifyID, shadowOf(service).lastForegroundNotificationId)

        // the bar's buttons reach the service's receiver; the cash box one, while the box is not
        // open to this user, asks the cash button to open the dashboard instead
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Flower.ACTION_NAME_CASH_BOX_LANDING) })
        var code: String? = null
        LandingHelper.landingFromService(app, Flower.ACTION_NAME_CASH_BOX_LANDING) { code = it }
        assertEquals("Zenrovel.Notify.Action.CashBox.Not_Available", code)
    }

    @Test
    fun bootStartsTheBarOnlyForALoggedInUserWhoAllowedIt() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)

        CashTestSupport.loggedIn(server)
        PrefRepository.Account.allowNotificationBar = true
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(CashNotifyService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }
}
