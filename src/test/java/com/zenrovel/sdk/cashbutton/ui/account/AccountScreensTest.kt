package com.zenrovel.sdk.cashbutton.ui.account

import android.app.Application
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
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

/** C6 join, recovery and phone verification; C7 a profile change. */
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

    /** Fills the input of the step on screen (a FormFragment) and presses its button. */
    private fun submitForm(activity: androidx.fragment.app.FragmentActivity, value: String) {
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FormFragment>().last().view as LinearLayout
        (form.getChildAt(1) as EditText).setText(value)
        (form.getChildAt(2) as Button).performClick()
    }

    @Test
    fun aVerifiedPhoneLinksTheGuestAsAMember() {
        val user = CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()

        activity.moveJoinPhoneVerity(true)
        awaitUntil { activity.supportFragmentManager.fragments.any { it is FormFragment } }
        submitForm(activity, "01012345678")
        awaitUntil { activity.verificationID.isNotEmpty() }
        server.verifications[activity.verificationID]!!.put("verified", true)
        activity.updateNickname("지도여행")
        activity.updateGender(UserGenderType.FEMALE)
        activity.updateBirthYear("1990")
        activity.moveJoinComplete()

        awaitUntil { PrefRepository.Account.providerType == UserProviderType.RECOVERY }
        assertEquals("recovery", user.provider)
        assertEquals("01012345678", user.phone)
        assertEquals("지도여행", PrefRepository.Account.nickname)
    }

    @Test
    fun theRecoveryCodeLogsBackIntoTheMember() {
        val member = server.addUser("recovery").apply { phone = "01099998888" }
        CashTestSupport.loggedIn(server)
        val activity = Robolectric.buildActivity(AccountRegisterActivity::class.java).setup().get()

        activity.moveRecovery(true)
        awaitUntil { activity.supportFragmentManager.fragments.any { it is FormFragment } }
        submitForm(activity, member.recoveryCode)

        awaitUntil { PrefRepository.Account.userID == member.userID }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMemberVerifiesItsPhoneWithTheCode() {
        val member = CashTestSupport.loggedIn(server, "recovery")
        val activity = Robolectric.buildActivity(VerifyPhoneNumberActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.avt_cp_avpnif_et_phone_number).setText("01055556666")
        activity.findViewById<android.view.View>(R.id.avt_cp_avpnif_button_next).performClick()
        awaitUntil { activity.supportFragmentManager.fragments.any { it is FormFragment } }
        submitForm(activity, server.verificationCode)

        awaitUntil { member.phoneVerified && PrefRepository.Account.phoneNumberVerified }
        awaitUntil { activity.isFinishing }
    }

    @Test
    fun theProfileEmailIsChangedOnTheServer() {
        val member = CashTestSupport.loggedIn(server, "recovery")
        val activity = Robolectric.buildActivity(ProfileEmailActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.avt_cp_pea_et_email).setText("me@example.com")
        activity.findViewById<android.view.View>(R.id.avt_cp_pea_button_confirm).performClick()

        awaitUntil { member.email == "me@example.com" }
        awaitUntil { PrefRepository.Account.email == "me@example.com" }
    }
}
