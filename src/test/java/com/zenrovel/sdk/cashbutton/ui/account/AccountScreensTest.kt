/*
 * Robolectric tests that walk the account screens step by step against a fresh RewardApiServer.
 * They cover joining as a guest, finding a recovery code by phone, verifying a phone and changing
 * the profile email. Each step's screen appears only after the previous answer arrives, so both
 * helpers wait for the next step's view before typing. submitForm serves the generic FormFragment
 * steps and typeAndTap the steps with their own view IDs, while the codes typed come from the
 * server's verificationCode. Every test ends by checking the server's user record, PrefRepository
 * or both.
 */
package com.zenrovel.sdk.cashbutton.ui.account

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.viewWithText
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.account.verify.VerifyPhoneNumberActivity
import com.zenrovel.sdk.cashbutton.ui.profile.ProfileEmailActivity
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Join, recovery and phone verification; a profile change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() = server.stop()

    /** Types into the step on screen and taps its button. */
    private fun submitForm(activity: androidx.fragment.app.FragmentActivity, value: String) {
        // The last fragment is the step on top; earlier steps may still be held by the manager.
        awaitUntil { activity.supportFragmentManager.fragments.lastOrNull() is FormFragment }
        // Relies on the form's child order: index 1 is the input and index 2 the submit button.
        val form = activity.supportFragmentManager.fragments.last().view as LinearLayout
        (form.getChildAt(1) as EditText).setText(value)
        tap(activity, form.getChildAt(2))
    }

    private fun typeAndTap(activity: AccountRegisterActivity, field: Int, value: String, button: Int) {
        // findViewById returns null until this step's view is inflated, so the wait marks the
        // step's arrival.
        awaitUntil { activity.findViewById<View>(field) != null }
        activity.findViewById<EditText>(field).setText(value)
        tap(activity, activity.findViewById(button))
    }

    @Test
    fun aGuestJoinsWithAVerifiedPhone() {
        val user = CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()

        // The join path, with the guest token stored by loggedIn.
        tap(activity, activity.findViewById(R.id.avt_cp_arf_button_join))
        submitForm(activity, "01012345678")
        // The code step has its own view IDs, unlike the phone number form before it.
        typeAndTap(activity, R.id.avt_cp_ajpvcf_et_phone_verify_input, server.verificationCode, R.id.avt_cp_ajpvcf_button_confirm)
        awaitUntil { activity.findViewById<View>(R.id.avt_cp_ajtf_button_next) != null }
        // Both agreements are ticked before next; the wait above makes sure these views exist
        // first.
        tap(activity, activity.findViewById(R.id.avt_cp_ajtf_cb_terms_agree_service))
        tap(activity, activity.findViewById(R.id.avt_cp_ajtf_cb_terms_agree_privacy))
        tap(activity, activity.findViewById(R.id.avt_cp_ajtf_button_next))
        // The nickname step, checked below against the stored nickname.
        submitForm(activity, "지도여행")
        awaitUntil { activity.findViewById<View>(R.id.avt_cp_ajgf_button_next) != null }
        tap(activity, activity.findViewById(R.id.avt_cp_ajgf_ly_gender_female))
        tap(activity, activity.findViewById(R.id.avt_cp_ajgf_button_next))
        submitForm(activity, "1990")
        typeAndTap(activity, R.id.avt_cp_ajef_et_email, "me@example.com", R.id.avt_cp_ajef_button_next)

        // The provider type turns from guest to RECOVERY only once the join completes, so this
        // wait covers the last request.
        awaitUntil { PrefRepository.Account.providerType == UserProviderType.RECOVERY }
        assertEquals("recovery", user.provider)
        assertEquals("01012345678", user.phone)
        assertEquals("1990", user.birthDate)
        assertEquals("지도여행", PrefRepository.Account.nickname)
    }

    @Test
    fun aMemberFindsItsRecoveryCodeByPhoneAndLogsBackIn() {
        // The member to be found, with a phone number the logged-in guest below does not have.
        val member = server.addUser("recovery").apply { phone = "01099998888" }
        CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()

        tap(activity, activity.findViewById(R.id.avt_cp_arf_button_recovery))
        awaitUntil { activity.supportFragmentManager.fragments.lastOrNull() is FormFragment }
        // The phone option is picked by its visible text.
        tap(activity, viewWithText(activity.window.decorView, "휴대폰 번호로 찾기"))
        typeAndTap(activity, R.id.avt_cp_arpvf_et_phone_number, "01099998888", R.id.avt_cp_arpvf_button_next)
        typeAndTap(activity, R.id.avt_cp_arpvcf_et_verify_code, server.verificationCode, R.id.avt_cp_arpvcf_button_confirm)

        // back on the code step, the code the server found is filled in
        awaitUntil { activity.findViewById<View>(R.id.avt_cp_arpvcf_et_verify_code) == null }
        val form = activity.supportFragmentManager.fragments.last().view as LinearLayout
        assertEquals(member.recoveryCode, (form.getChildAt(1) as EditText).text.toString())
        // Submitting the found code logs in as the member and closes the screen.
        tap(activity, form.getChildAt(2))
        awaitUntil { PrefRepository.Account.userID == member.userID }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMemberVerifiesItsPhoneWithTheCode() {
        val member = CashTestSupport.loggedIn(server, "recovery")
        val activity = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number).setText("01055556666")
        activity.findViewById<android.view.View>(R.id.avt_cp_avpnif_button_next).performClick()
        // Waits for the code step before submitForm types into it.
        awaitUntil { activity.supportFragmentManager.fragments.any { it is FormFragment } }
        submitForm(activity, server.verificationCode)

        awaitUntil { member.phoneVerified && PrefRepository.Account.phoneNumberVerified }
        awaitUntil { activity.isFinishing }
    }

    @Test
    fun thePhoneCodeStepOutlivesARotation() {
        val member = CashTestSupport.loggedIn(server, "recovery")
        // The controller is kept so the activity can be recreated partway through the flow.
        val controller = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java).setup()

        controller.get().findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number).setText("01055556666")
        tap(controller.get(), controller.get().findViewById(R.id.avt_cp_avpnif_button_next))
        awaitUntil { controller.get().supportFragmentManager.fragments.any { it is FormFragment } }
        // the user turns the phone while the code step is shown
        controller.recreate()
        submitForm(controller.get(), server.verificationCode)

        awaitUntil { member.phoneVerified && PrefRepository.Account.phoneNumberVerified }
    }

    @Test
    fun theProfileEmailIsChangedOnTheServer() {
        // A member, not a guest, edits the profile.
        val member = CashTestSupport.loggedIn(server, "recovery")
        val activity = Robolectric.buildActivity(ProfileEmailActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.avt_cp_pea_et_email).setText("me@example.com")
        activity.findViewById<android.view.View>(R.id.avt_cp_pea_button_confirm).performClick()

        // Both the server's record and the local preference must end up with the new address.
        awaitUntil { member.email == "me@example.com" }
        awaitUntil { PrefRepository.Account.email == "me@example.com" }
    }
}
