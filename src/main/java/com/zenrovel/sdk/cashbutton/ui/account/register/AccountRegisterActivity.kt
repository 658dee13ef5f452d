/*
 * Runs the account join and recovery flows inside one activity by swapping fragments in a single
 * container. The lobby sits at step zero, the join flow has eight steps and the recovery flow has
 * three. Each move method records its step in joinPosition or recoveryPosition, zeroing the other,
 * before replacing the fragment. onBackPressed reads those counters to choose the previous screen.
 * Child fragments store what they collect through the update methods and read it back through the
 * public getters. moveLobby wipes all of it, and closeActivity either finishes or opens
 * MainActivity on a chosen tab.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRegisterActivityBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinAgeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinCompleteFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinEmailFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinGenderFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinNicknameFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.join.JoinTermsFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryPhoneVerifyCodeFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.recovery.RecoveryPhoneVerifyFragment
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity

internal class AccountRegisterActivity : AppBaseActivity<AvtcbLyAccountRegisterActivityBinding>() {

    companion object {
        const val CODE = "00100"
        const val NAME = "AccountRegisterActivity"
        /**
         * Launches with FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is brought
         * forward and the activities above it are cleared. It passes the NONE transition value and
         * forwards close unchanged to the start extension.
         */
        fun start(activity: Activity, close: Boolean = false) {
            val intent = Intent(activity, AccountRegisterActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity.start(intent, ActivityTransitionType.NONE.value, close)
        }
    }

    // Spec: Property
    // ---------------------------------------------------------------------------------------------
    var phoneNumber = ""
        private set
    var verificationID = ""
        private set
    var nickname = ""
        private set
    var genderType = UserGenderType.NONE
        private set
    var birthYear = ""
        private set
    var email = ""
        private set
    var recoveryCode = ""
        private set
    // ---------------------------------------------------------------------------------------------
    private var joinPosition: Int = 0
    /**
     * 0 means not in recovery. Values 1 through 3 map to recovery code, phone verify and phone
     * verify code.
     */
    private var recoveryPosition: Int = 0


    // Spec: Join
    // ---------------------------------------------------------------------------------------------
    fun moveLobby(isForward: Boolean? = null) {
        // Clears both flows' data, so coming back to the lobby from either flow starts fresh. A
        // null isForward swaps the screen without a slide, which is how onCreate shows the first
        // screen.
        resetJoin()
        resetRecovery()
        joinPosition = 0
        recoveryPosition = 0
        transactionFragment(AccountRegisterFragment.createInstance(), isForward)
    }


    /**
     * Reached from the lobby's join button going forward, and from the verify-code step going
     * back. In both cases the collected join data is kept.
     */
    fun moveJoinPhoneVerity(isForward: Boolean) {
        joinPosition = 1
        recoveryPosition = 0
        transactionFragment(JoinPhoneVerifyFragment.createInstance(), isForward)
    }

    fun moveJoinPhoneVerifyCode(isForward: Boolean) {
        joinPosition = 2
        recoveryPosition = 0
        transactionFragment(JoinPhoneVerifyCodeFragment.createInstance(), isForward)
    }

    fun moveJoinTerms(isForward: Boolean) {
        joinPosition = 3
        recoveryPosition = 0
        transactionFragment(JoinTermsFragment.createInstance(), isForward)
    }

    fun moveJoinNickname(isForward: Boolean) {
        joinPosition = 4
        recoveryPosition = 0
        transactionFragment(JoinNicknameFragment.createInstance(), isForward)
    }

    fun moveJoinGender(isForward: Boolean) {
        joinPosition = 5
        recoveryPosition = 0
        transactionFragment(JoinGenderFragment.createInstance(), isForward)
    }

    fun moveJoinAge(isForward: Boolean) {
        joinPosition = 6
        recoveryPosition = 0
        transactionFragment(JoinAgeFragment.createInstance(), isForward)
    }

    fun moveJoinEmail(isForward: Boolean) {
        joinPosition = 7
        recoveryPosition = 0
        transactionFragment(JoinEmailFragment.createInstance(), isForward)
    }

    /**
     * Takes no direction: the complete screen always slides in from the right.
     */
    fun moveJoinComplete() {
        joinPosition = 8
        recoveryPosition = 0
        transactionFragment(JoinCompleteFragment.createInstance(), true)
    }

    /**
     * true slides the new screen in from the right, false slides it in from the left, and null
     * applies no custom animation. replace is used without addToBackStack, so the system back
     * stack never holds these screens and onBackPressed must drive every backward move by hand.
     */
    private fun transactionFragment(targetFragment: Fragment, isForward: Boolean? = null) {
        supportFragmentManager.commit {
            isForward?.run {
                if (isForward) {
                    setCustomAnimations(R.anim.avtcb_tst_slide_from_right, R.anim.avtcb_tst_slide_to_left)
                } else {
                    setCustomAnimations(R.anim.avtcb_tst_slide_from_left, R.anim.avtcb_tst_slide_to_right)
                }
            }
            replace(R.id.avt_cp_ara_ly_content_view, targetFragment)
        }
    }

    /**
     * phoneNumber and verificationID are shared with recovery and are cleared here too.
     * recoveryCode is left for resetRecovery.
     */
    private fun resetJoin() {
        phoneNumber = ""
        verificationID = ""
        nickname = ""
        genderType = UserGenderType.NONE
        birthYear = ""
        email = ""
    }

    /**
     * The properties have private setters, so child fragments write their collected values through
     * these plain setters.
     */
    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    fun updateNickname(nickname: String) {
        this.nickname = nickname
    }

    fun updateGender(genderType: UserGenderType) {
        this.genderType = genderType
    }

    fun updateBirthYear(birthYear: String) {
        this.birthYear = birthYear
    }

    fun updateEmail(email: String) {
        this.email = email
    }


    // Spec: Recovery
    // ---------------------------------------------------------------------------------------------
    fun moveRecovery(isForward: Boolean) {
        // Zeroing joinPosition makes onBackPressed take the recovery branch from here on.
        joinPosition = 0
        recoveryPosition = 1
        transactionFragment(RecoveryCodeFragment.createInstance(), isForward)
    }

    fun moveRecoveryPhoneVerify(isForward: Boolean) {
        joinPosition = 0
        recoveryPosition = 2
        transactionFragment(RecoveryPhoneVerifyFragment.createInstance(), isForward)
    }

    fun moveRecoveryPhoneVerifyCode(isForward: Boolean) {
        joinPosition = 0
        recoveryPosition = 3
        transactionFragment(RecoveryPhoneVerifyCodeFragment.createInstance(), isForward)
    }

    /**
     * Clears the phone fields shared with the join flow plus the recovery code. Nickname, gender,
     * birth year and email are left untouched.
     */
    fun resetRecovery() {
        phoneNumber = ""
        verificationID = ""
        recoveryCode = ""
    }

    fun updateRecoveryCode(recoveryCode: String) {
        this.recoveryCode = recoveryCode
    }


    // Spec: Complete
    // ---------------------------------------------------------------------------------------------
    fun closeActivity(bottomTabMenuType: BottomTabMenuType? = null) {
        // null and NONE both just finish. Any other tab opens MainActivity with that tab wrapped
        // in MainParcel and passes true as close. For example, closeActivity() from the lobby
        // finishes the activity.
        when (val menuType = bottomTabMenuType ?: BottomTabMenuType.NONE) {
            BottomTabMenuType.NONE -> finish()
            else -> MainActivity.start(this, MainParcel(menuType), true)
        }
    }


    // Spec: Override Methods
    // ---------------------------------------------------------------------------------------------

    override fun onBackPressed() {
        // The join branch is checked first. Each step maps to the one before it with a leftward
        // slide, so back on gender (5) shows nickname (4). Terms (3) does not go back to the code
        // step; it asks for confirmation and closes on positive. Complete (8) defers to the
        // default back handling.
        if (joinPosition > 0) {
            when (joinPosition) {
                1 -> moveLobby(false)
                2 -> moveJoinPhoneVerity(false)
                3 -> MessageDialogHelper.determine(
                    activity = this,
                    message = R.string.zenrovel_string_account_join_cancel_message,
                    onPositive = { closeActivity() }
                ).show()
                4 -> moveJoinTerms(false)
                5 -> moveJoinNickname(false)
                6 -> moveJoinGender(false)
                7 -> moveJoinAge(false)
                8 -> super.onBackPressed()
            }
        } else if (recoveryPosition > 0) {
            when (recoveryPosition) {
                1 -> moveLobby(false)
                2 -> moveRecovery(false)
                3 -> moveRecoveryPhoneVerify(false)
            }
        } else if (joinPosition == 0 && recoveryPosition == 0) {
            // Both counters at zero means the lobby is showing, so the default back handling
            // applies.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the flow always restarts at the lobby
        // with its data cleared.
        moveLobby()
    }
    // ---------------------------------------------------------------------------------------------



}
