/*
 * Robolectric tests for the cash, pop-pop and attendance box screens against a fresh
 * RewardApiServer. Since initSdk sets needAgeVerification, a box screen's first opening asks for
 * the birth date, and openAfterAgeVerification answers it and opens the screen again. openBox then
 * taps until the server's state shows the payout. Two tests check refusals where no reward is
 * paid.
 */
package com.zenrovel.sdk.cashbutton.ui.cashbox

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.attendancebox.AttendanceBoxViewActivity
import com.zenrovel.sdk.cashbutton.ui.poppopbox.PopPopBoxViewActivity
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The three box screens open their box with taps; the refusals they keep. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxScreensTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the box until the server has paid it out. */
    private fun openBox(activity: Activity, box: View, paid: () -> Boolean) {
        // The tap is inside the condition, so each 50 ms looper slice taps once and then checks.
        // Taps continue until paid() holds or the 10-second default timeout fails the test.
        awaitUntil {
            tap(activity, box)
            paid()
        }
    }

    /**
     * Opens the box screen the first time: the user gives the birth date, which closes the screen,
     * and opens it again.
     */
    private fun <T : Activity> openAfterAgeVerification(type: Class<T>): T {
        val first = Robolectric.buildActivity(type).setup().get()
        CashTestSupport.verifyAge("19900101")
        // Answering the age dialog closes this first screen.
        awaitUntil { first.isFinishing }
        // A second instance of the screen opens straight to its box, now that the age is verified.
        return Robolectric.buildActivity(type).setup().get()
    }

    @Test
    fun cashBoxOpensWithTapsAndPaysItsReward() {
        val user = CashTestSupport.loggedIn(server)
        val activity = openAfterAgeVerification(CashBoxViewActivity::class.java)

        // A new user's cash starts at 0, so 10 means one payout.
        openBox(activity, activity.findViewById(R.id.avt_cp_cbaa_iv_cash_box)) { user.cash == 10 }

        assertFalse(user.cashBoxAvailable)
        assertTrue(server.requests.contains("POST /cashbox/use"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCashBoxFillsUpToTheLevelItsTapsReached() {
        CashTestSupport.loggedIn(server)
        val activity = openAfterAgeVerification(CashBoxViewActivity::class.java)
        val box = activity.findViewById<ImageView>(R.id.avt_cp_cbaa_iv_cash_box)
        // the box shows full once loaded, then drains before the taps fill it
        awaitUntil { box.drawable.level == 10000 }
        awaitUntil { box.drawable.level == 0 }
        // Five taps from 0 give 5000, about 1000 per tap of the drawable's 0 to 10000 level range.
        repeat(5) { tap(activity, box) }
        assertEquals(5000, box.drawable.level)

        val frame = Bitmap.createBitmap(box.width, box.height, Bitmap.Config.ARGB_8888)
        box.draw(Canvas(frame))
        // the upper half is the dimmed image, the lower half the image in full colour
        val bounds = box.drawable.bounds
        // Two points at the drawable's horizontal centre, 10% and 90% down its height, in drawable
        // coordinates.
        val at = floatArrayOf(bounds.exactCenterX(), bounds.top + bounds.height() * 0.1f, bounds.exactCenterX(), bounds.top + bounds.height() * 0.9f)
        // imageMatrix maps the points into view space. Padding is added next because the matrix
        // does not include it.
        box.imageMatrix.mapPoints(at)
        val top = frame.getPixel(at[0].toInt() + box.paddingLeft, at[1].toInt() + box.paddingTop)
        val bottom = frame.getPixel(at[2].toInt() + box.paddingLeft, at[3].toInt() + box.paddingTop)
        assertEquals(255, Color.alpha(bottom))
        // Opaque at the bottom and mostly transparent at the top, as a half-filled box should
        // look.
        assertTrue(Color.alpha(top) < 128)
    }

    @Test
    fun popPopAndAttendanceBoxesPayTheirRewards() {
        val user = CashTestSupport.loggedIn(server)

        val popPop = openAfterAgeVerification(PopPopBoxViewActivity::class.java)
        openBox(popPop, popPop.findViewById(R.id.avt_cp_pbaa_iv_poppop_box)) { !user.popPopBoxAvailable }
        // The attendance screen opens without the age step, since the verification done for the
        // pop-pop screen still holds.
        val attendance = Robolectric.buildActivity(AttendanceBoxViewActivity::class.java).setup().get()
        openBox(attendance, attendance.findViewById(R.id.avt_cp_abaa_iv_attendance_box)) { !user.attendanceBoxAvailable }

        // Two payouts of 10 each, from a starting cash of 0.
        assertEquals(20, user.cash)
    }

    @Test
    fun aBoxRefusesToRunWithDontKeepActivities() {
        CashTestSupport.loggedIn(server)
        // ALWAYS_FINISH_ACTIVITIES is the system's "don't keep activities" setting, turned on here
        // before the screen starts.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ALWAYS_FINISH_ACTIVITIES, 1)

        val activity = Robolectric.buildActivity(CashBoxViewActivity::class.java, Intent()).setup().get()

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { activity.isFinishing }
        // Dismissing the dialog closes the screen, and no cashbox request was sent.
        assertFalse(server.requests.any { it.startsWith("POST /cashbox") })
    }

    @Test
    fun anEmptyBoxShowsTheServersRefusal() {
        // The server's box is empty before the screen opens.
        val user = CashTestSupport.loggedIn(server).apply { cashBoxAvailable = false }
        val activity = openAfterAgeVerification(CashBoxViewActivity::class.java)

        // Waits for the use request to be sent rather than for a payout.
        openBox(activity, activity.findViewById(R.id.avt_cp_cbaa_iv_cash_box)) { server.requests.contains("POST /cashbox/use") }
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Cash stays at 0.
        assertEquals(0, user.cash)
    }
}
