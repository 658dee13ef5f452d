package com.zenrovel.sdk.cashbutton.core.service

import android.app.Application
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.common.NotifyHelper
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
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

/** C9: the cash-pop control service, started and stopped by the rewards SDK's pop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashPopControlServiceTest {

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
    fun theCashPopSwitchRunsTheControlServiceInTheForegroundAndStopsIt() {
        CashTestSupport.loggedIn(server)
        AppConstants.Setting.values = JSONObject().put("advertise", JSONObject().put("network",
            JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1").put("popUnitID", "pop-1"))))
        PrefRepository.BuzzBenefit.feedUnitID = "feed-1"
        PrefRepository.BuzzBenefit.popUnitID = "pop-1"
        PrefRepository.Account.ageVerified = true
        PrefRepository.Account.birthYear = "1990"
        PrefRepository.PopPopBox.usePopPopBox = true
        PrefRepository.Account.allowCashPopNotificationBar = false
        ZenviTecBenefitHelper.init(app)

        // the pop switch: the pop shows and the rewards SDK starts the SDK's control service
        ZenviTecBenefitHelper.startCashPop(app)
        assertTrue(PrefRepository.Account.allowCashPopNotificationBar)
        val started = shadowOf(app).nextStartedService
        assertEquals(CashPopControlService::class.java.name, started.component?.className)
        val controller = Robolectric.buildService(CashPopControlService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(CashPopControlService.isInitialize)
        assertEquals(NotifyHelper.serviceNotifyID, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        ZenviTecBenefitHelper.stopCashPop(app)
        assertFalse(PrefRepository.Account.allowCashPopNotificationBar)
        assertEquals(CashPopControlService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        controller.destroy()
        assertFalse(CashPopControlService.isInitialize)
    }
}
