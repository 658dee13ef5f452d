/*
 * Robolectric tests of the cash pop. Switches in the More tab start a notification service and a
 * pop control service, the notification's pop button opens the pop activity, and a fresh SDK start
 * brings the pop service back. Robolectric runs neither services nor activities on its own, so
 * each test takes the started intent from the application shadow and builds it with a controller.
 * setUp gives the server both a feed unit and a pop unit, and grants the permission to draw over
 * other apps. turnThePopOn is the shared path that both tests start from.
 */
package com.zenvitec.buzzad.benefit.pop

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.descendants
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.service.CashNotifyService
import com.zenrovel.sdk.cashbutton.core.service.CashPopControlService
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.ui.poppopbox.cashpop.CashPopToolBarHolder
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import example.reward.RewardApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import com.zenrovel.sdk.cashbutton.R as CashR

/** The cash pop the user turns on in the More tab, its notification opening the pop's feed, and the pop back when the app starts again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class PopContentActivityTest {

    private lateinit var server: RewardApiServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        app = CashTestSupport.initSdk()
        server.settings.put("advertise", JSONObject().put("network",
            JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1").put("popUnitID", "pop-1"))))
        // the user let the app draw over others in the system settings
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() = server.stop()

    /** The More tab's notification bar switch, then its cash pop switch and the birth date: both services run. */
    private fun turnThePopOn(): ServiceController<CashPopControlService> {
        val more = CashTestSupport.openMainScreen()
        tap(more, more.findViewById(CashR.id.avt_cp_mmf_switch_notify_service))
        // The notification switch starts its service through the application, so the test waits
        // for the intent on the application shadow.
        awaitUntil { shadowOf(app).peekNextStartedService() != null }
        // startCommand takes flags 0 and start id 1, which is how a first start of the service
        // looks.
        Robolectric.buildService(CashNotifyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val switch = more.findViewById<SwitchCompat>(CashR.id.avt_cp_mmf_switch_cashpop_service)
        tap(more, switch)
        // The pop switch asks for a birth date, and it is checked only after an adult date is
        // accepted.
        CashTestSupport.verifyAge("19900101")
        awaitUntil { switch.isChecked }
        // The controller is returned so that a test can either read the running service or destroy
        // it.
        return Robolectric.buildService(CashPopControlService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    @Test
    fun theNotificationsPopButtonOpensThePopFeedUnderTheAppsToolbar() {
        val service = turnThePopOn().get()
        // apply inflates the foreground notification's RemoteViews into a real view tree, so the
        // pop button can be clicked like an ordinary view.
        val bar = shadowOf(service).lastForegroundNotification.contentView.apply(service, FrameLayout(service))
        bar.findViewById<View>(CashR.id.notify_ly_pop_pop_box_container).performClick()
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The activity started by the notification's click is read from the application shadow and
        // built here.
        val pop = Robolectric.buildActivity(PopContentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        assertEquals("pop-1", pop.unitId)
        assertTrue(pop.toolbarHolder is CashPopToolBarHolder)
        val toolbar = pop.findViewById<ViewGroup>(R.id.toolbarLayout)
        assertTrue(toolbar.isShown)
        // The toolbar holds exactly two text views, in tree order: the app label and a zero cash
        // balance.
        assertEquals(listOf("코리아맵", "0 캐시"), toolbar.descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList())

        // the pop's own icon is hidden over its feed: back closes it
        pop.onBackPressed()
        assertTrue(pop.isFinishing)
    }

    @Test
    fun thePopComesBackWhenTheAppStartsAgain() {
        // Destroying the service ends the first run before the test acts out a new process.
        turnThePopOn().destroy()
        // a new process: no SDK instance yet, and the settings not yet synced
        BuzzAdBenefit::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppConstants.Setting.values = JSONObject()
        // The static flag is already false after the destroy, so the later true can only come from
        // the new start.
        assertFalse(CashPopControlService.isInitialize)

        CashButtonConfig.initializer(app)
        // The initializer starts the pop control service itself, and the test takes that intent to
        // run it.
        val started = shadowOf(app).nextStartedService
        assertEquals(CashPopControlService::class.java.name, started.component?.className)
        // The pop unit id reaches the service through this extra even though the settings were
        // emptied above.
        assertEquals("pop-1", started.getStringExtra(PopControlService.EXTRA_UNIT_ID))
        Robolectric.buildService(CashPopControlService::class.java, started).create().startCommand(0, 1)
        assertTrue(CashPopControlService.isInitialize)
    }
}
