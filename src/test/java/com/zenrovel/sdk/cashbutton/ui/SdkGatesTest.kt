/*
 * Robolectric tests for the SDK's gates, each with a fresh RewardApiServer and reset SDK state.
 * The gate under test is chosen by setting a server field (inspection) or PrefRepository account
 * values before the SDK call. Each test checks what the user sees, either a started activity or a
 * dialog. It also checks whether the guarded action ran or reached the server.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.inspection.InspectionActivity
import example.reward.RewardApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The gates: maintenance, guest registration, age verification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkGatesTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun maintenanceSendsTheButtonToTheInspectionScreenUntilTheServerEndsIt() {
        // While this payload is set, the cash button leads to the inspection screen, and its
        // message is the text that screen must show.
        server.inspection = JSONObject().put("message", "서버 점검 중입니다").put("link", "")
            .put("startDateTime", "2026-12-16T01:00:00.000Z").put("endDateTime", "2026-12-16T03:00:00.000Z")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = CashTestSupport.showCashButton(activity)

        tap(activity, layout.binding.avtCpBaseOverlayButton.cashButtonView)

        // Read right after the tap with no waiting; nextStartedActivity also removes the intent
        // from the queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InspectionActivity::class.java.name, started.component?.className)
        // Built from the captured intent, so the screen receives the extras the SDK put into it.
        val inspection = Robolectric.buildActivity(InspectionActivity::class.java, started).setup().get()
        assertEquals("서버 점검 중입니다", inspection.findViewById<android.widget.TextView>(R.id.avt_cp_ia_tv_message).text.toString())
        inspection.onBackPressed()
        // Back does not close the maintenance screen.
        assertFalse(inspection.isFinishing)

        // the server ends it; the app starts again in the same process and the button opens the
        // dashboard
        server.inspection = null
        // A new host activity stands for the app starting again; initSdk is not called again, so
        // the SDK's in-memory state carries over.
        val again = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layoutAgain = CashTestSupport.showCashButton(again)
        tap(again, layoutAgain.binding.avtCpBaseOverlayButton.cashButtonView)
        awaitUntil { layoutAgain.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        // No activity was started, so the tap opened the dashboard instead of the inspection
        // screen.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aGuestIsAskedToRegisterBeforeMemberOnlyActions() {
        // loggedIn defaults to a guest provider.
        CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ran = false

        VerifyAccountLinkHelper.verifyAccount(activity, VerifyAccountActionType.PICK) { ran = true }

        assertFalse(ran)
        // For a guest, the action is held back and a dialog asks the user to register.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        PrefRepository.Account.providerType = com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType.RECOVERY
        // The same call made for a RECOVERY member runs the action directly.
        VerifyAccountLinkHelper.verifyAccount(activity, VerifyAccountActionType.PICK) { ran = true }
        assertTrue(ran)
    }

    @Test
    fun ageVerificationAsksTheBirthDateAndTheServerKeepsIt() {
        val user = CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Boolean? = null

        // The answer arrives asynchronously, so the test waits for it below.
        AgeVerifyHelper.ageVerify(activity, AgeVerifyHelper.Position.ETC, { answer = it })

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The birth date is typed as yyyyMMdd.
        dialog.findViewById<android.widget.EditText>(R.id.avt_cp_alcpavi_ti_birthdate).setText("19900101")
        dialog.findViewById<android.view.View>(R.id.avt_cp_alcpavi_bt_confirm).performClick()
        awaitUntil { answer != null }
        assertTrue(user.ageVerified)
        // The verified flag is kept both on the server's user and in the local preferences.
        assertTrue(PrefRepository.Account.ageVerified)
    }
}
