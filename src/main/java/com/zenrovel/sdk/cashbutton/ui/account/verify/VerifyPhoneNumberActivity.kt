/*
 * Hosts the two-step phone verification flow in a single content container by swapping a
 * number-input fragment and a code fragment. It holds the phone number, the verification ID and
 * the current step, which the steps share. Fragments call back in through the public move and
 * update methods, and all three values survive recreation through the saved-instance bundle. Back
 * presses are honoured only on the first step.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountVerifyPhoneNumberActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

class VerifyPhoneNumberActivity : AppBaseActivity<AvtcbLyAccountVerifyPhoneNumberActivityBinding>() {
    companion object {
        const val CODE: String = "00100"
        const val NAME: String = "VerifyPhoneNumberActivity"
        /**
         * CLEAR_TOP reuses an existing instance below the top instead of stacking a new one. close
         * is passed on to the start extension along with no transition.
         */
        fun start(activity: Activity, close: Boolean = false) {
            activity.start(
                Intent(
                    activity,
                    VerifyPhoneNumberActivity::class.java
                ).apply {
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                ActivityTransitionType.NONE.value,
                close
            )
        }
    }

    var phoneNumber: String = ""
        private set
    var verificationID: String = ""
        private set
    /**
     * 0 is the phone-number step and 1 is the code step; onBackPressed decides from this value.
     */
    private var currentIndex: Int = 0

    /**
     * A null isForward applies no custom animation. true slides the new fragment in from the
     * right, and false slides it in from the left. replace clears whatever the container held, so
     * only one step is shown at a time.
     */
    private fun transactionFragment(targetFragment: Fragment, isForward: Boolean? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isForward == true) {
            transaction.setCustomAnimations(
                R.anim.avtcb_tst_slide_from_right,
                R.anim.avtcb_tst_slide_to_left
            )
        } else if (isForward == false) {
            transaction.setCustomAnimations(
                R.anim.avtcb_tst_slide_from_left,
                R.anim.avtcb_tst_slide_to_right
            )
        }
        transaction.replace(
            R.id.avt_cp_avpna_ly_content_view,
            targetFragment
        )
        transaction.commit()
    }

    fun closeActivity() {
        this.finish()
    }

    fun movePhoneNumber(isForward: Boolean? = null) {
        currentIndex = 0
        transactionFragment(PhoneNumberInputFragment.createInstance(), isForward = isForward)
    }

    fun movePhoneNumberCode(isForward: Boolean) {
        currentIndex = 1
        transactionFragment(PhoneNumberCodeFragment.createInstance(), isForward = isForward)
    }

    fun updatePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun updateVerificationID(verificationID: String) {
        this.verificationID = verificationID
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment that was showing, so only the
        // shared fields are read back. Calling movePhoneNumber here would replace the restored
        // step with the first step.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber", "")
            verificationID = savedInstanceState.getString("verificationID", "")
            currentIndex = savedInstanceState.getInt("currentIndex", 0)
            return
        }
        // The first launch opens the input step with no animation, because isForward defaults to
        // null.
        movePhoneNumber()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phoneNumber", phoneNumber)
        outState.putString("verificationID", verificationID)
        outState.putInt("currentIndex", currentIndex)
    }

    /**
     * On the code step (index 1) the back key is ignored entirely, so it neither closes the
     * activity nor returns to the number step.
     */
    override fun onBackPressed() {
        if (currentIndex == 0) {
            super.onBackPressed()
        }
    }
}
