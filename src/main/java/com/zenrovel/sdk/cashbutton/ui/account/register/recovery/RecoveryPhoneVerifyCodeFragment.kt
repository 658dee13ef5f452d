/*
 * Runs the SMS code step of account recovery: six display boxes mirror an edit text, a countdown
 * tracks how long the code lasts, and the typed code is submitted for checking. The host
 * AccountRegisterActivity supplies the phone number and verification ID and receives every
 * navigation call. A correct code stops the timer and starts a recovery lookup. The lookup either
 * shows an email notice or stores a recovery code, and both lead to moveRecovery(true). Resend
 * cancels the countdown, clears the input, stores a fresh verification ID and restarts the timer,
 * while every network callback does nothing once isAvailable() is false.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserRecovery
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRecoveryPhoneVerifyCodeFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity
import kotlin.math.ceil

/**
 * The fragment is its own text, editor-action and click listener, so all user input arrives
 * through the overrides below.
 */
internal class RecoveryPhoneVerifyCodeFragment : AppBaseFragment<AvtcbLyAccountRecoveryPhoneVerifyCodeFragmentBinding>(),
    TextWatcher,
    TextView.OnEditorActionListener,
    View.OnClickListener {

    internal companion object {
        const val NAME = "RecoveryPhoneVerifyCodeFragment"
        const val CODE = "00000"

        fun createInstance(): RecoveryPhoneVerifyCodeFragment = RecoveryPhoneVerifyCodeFragment()
    }

    /**
     * Set in onCreate by casting the host activity, which throws unless the host is an
     * AccountRegisterActivity.
     */
    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set true by onFinish and by verificationTimerStop, and reset to false on each tick;
     * onTextChanged reads it to gate Confirm.
     */
    private var timerExpired = false
    /**
     * Measured in seconds, compared with the seconds left in onTick.
     */
    private val retryTime = 30
    /**
     * 3 * 60 * 1000 = 180,000 ms, the full length of each countdown.
     */
    private val expireTime = 3 * 60 * 1000L
    /**
     * Filled in box order in onViewCreated; bindVerifyCode writes character i of the code into
     * element i.
     */
    private val arrTextView = arrayListOf<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@RecoveryPhoneVerifyCodeFragment.parentActivity = activity as AccountRegisterActivity
        this@RecoveryPhoneVerifyCodeFragment.loadingDialog = LoadingDialog(this@RecoveryPhoneVerifyCodeFragment.parentActivity)
        // Without a phone number or verification ID the code cannot be checked, so a dialog sends
        // the user back to the phone entry step when confirmed; the view is still created
        // meanwhile.
        if (this@RecoveryPhoneVerifyCodeFragment.parentActivity.phoneNumber.isEmpty() || this@RecoveryPhoneVerifyCodeFragment.parentActivity.verificationID.isEmpty()) {
            MessageDialogHelper.confirm(
                activity = this@RecoveryPhoneVerifyCodeFragment.parentActivity,
                message = R.string.zenrovel_string_message_error_common,
                confirm = { this@RecoveryPhoneVerifyCodeFragment.parentActivity.moveRecoveryPhoneVerify(false) }
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of these adds must match the on-screen order of the six boxes.
        arrTextView.run {
            add(binding.avtCpArpvcfTvCode1)
            add(binding.avtCpArpvcfTvCode2)
            add(binding.avtCpArpvcfTvCode3)
            add(binding.avtCpArpvcfTvCode4)
            add(binding.avtCpArpvcfTvCode5)
            add(binding.avtCpArpvcfTvCode6)
        }

        binding.avtCpAjpvcfTvMoreInfo.setOnClickListener(this)
        binding.avtCpArpvcfLyCodeContainer.setOnClickListener(this)
        binding.avtCpArpvcfEtVerifyCode.setOnEditorActionListener(this)
        binding.avtCpArpvcfEtVerifyCode.addTextChangedListener(this)
        binding.avtCpArpvcfButtonConfirm.setOnClickListener(this)
        binding.avtCpArpvcfButtonResend.setOnClickListener(this)
        binding.avtCpArpvcfTvPhoneNumber.text = String.format(
            getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent),
            this@RecoveryPhoneVerifyCodeFragment.parentActivity.phoneNumber.makePhoneNumberFormat()
        )
        // The first countdown runs for the verification ID the activity already holds; no code is
        // requested here.
        verificationTimerStart()

        binding.avtCpArpvcfIvActionBack.setOnClickListener {
            this@RecoveryPhoneVerifyCodeFragment.parentActivity.moveRecoveryPhoneVerify(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Any exception from dismissing is logged rather than rethrown; onDestroy repeats the same
        // dismissal.
        try {
            this@RecoveryPhoneVerifyCodeFragment.loadingDialog.dismiss()
            LogTracer.i { "${NAME} -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> onStop -> dismiss -> error -> $e" }
        }
    }

    /**
     * Cancelling here stops ticks from reaching the binding after the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            this@RecoveryPhoneVerifyCodeFragment.loadingDialog.dismiss()
            LogTracer.i { "${NAME} -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "${NAME} -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_arpvcf_button_confirm -> {
                // confirm
                requestVerifyCodeConfirm()
            }

            R.id.avt_cp_arpvcf_button_resend -> {
                // resend
                requestVerifyCode()
            }

            // The boxes only display text, so a tap moves focus to the edit text that really holds
            // the input and asks for the soft keyboard.
            R.id.avt_cp_arpvcf_ly_code_container -> {
                // focusCode
                binding.avtCpArpvcfEtVerifyCode.requestFocus()
                val mgr = this@RecoveryPhoneVerifyCodeFragment.parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mgr.showSoftInput(binding.avtCpArpvcfEtVerifyCode, InputMethodManager.SHOW_IMPLICIT)
            }

            // This link is made visible by onTick only once fewer than 150 seconds remain.
            R.id.avt_cp_ajpvcf_tv_more_info -> {
                NoticeViewActivity.start(
                    activity = this@RecoveryPhoneVerifyCodeFragment.parentActivity,
                    noticeParcel = NoticeParcel("9694843ad16945d6bb198a623fb19f4b")
                )
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Manual trim matching trim { it <= ' ' }: start moves past leading characters at or below
        // space, then end moves back past trailing ones. Example: "  12 " ends with start = 2, end
        // = 3, giving "12"; an empty string gives end = -1, skips the loop and yields "".
        val verifyCode: String = s.toString().run {
            // get Trim String
            val chars = this.toCharArray()
            var start = 0
            var end = chars.size - 1
            var startPadding = false
            while (start <= end) {
                var terminate = false
                val index = if (startPadding) end else start
                when (startPadding) {
                    false -> if (chars[index] <= ' ') start++ else startPadding = true
                    true -> if (chars[index] <= ' ') end-- else terminate = true
                }
                if (terminate) {
                    break
                }
            }
            this.subSequence(start, end + 1).toString()
        }
        // Confirm is enabled only when the trimmed code is exactly six characters and the timer
        // has not expired. A seventh character disables it again.
        binding.avtCpArpvcfButtonConfirm.isEnabled = (verifyCode.length == 6) && !timerExpired
        // Boxes show the trimmed code; characters beyond the sixth are not displayed.
        bindVerifyCode(verifyCode)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Done clicks Confirm only while it is enabled; returning false leaves the action unconsumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.avtCpArpvcfButtonConfirm.isEnabled) {
                binding.avtCpArpvcfButtonConfirm.performClick()
            }
        }
        return false
    }

    /**
     * Example: "123" fills boxes 1 to 3 with "1", "2", "3" and clears boxes 4 to 6.
     */
    private fun bindVerifyCode(inputCode: String) {
        val codes = inputCode.toCharArray()
        arrTextView.forEachIndexed { index, appCompatTextView ->
            appCompatTextView.text = when (codes.size > index) {
                true -> codes[index].toString()
                else -> ""
            }
        }
    }

    /**
     * Stopping first keeps the old countdown from changing the timer text or Resend; clearing the
     * text runs onTextChanged, which empties the boxes and disables Confirm.
     */
    private fun requestVerifyCode() {
        verificationTimerStop()
        binding.avtCpArpvcfTvTimer.text = ""
        binding.avtCpArpvcfEtVerifyCode.setText("")
        binding.avtCpArpvcfButtonResend.isEnabled = false
        ApiVerification.postVerification(
            purpose = VerificationPurposeType.RECOVERY,
            phoneNumber = this@RecoveryPhoneVerifyCodeFragment.parentActivity.phoneNumber,
            response = object : IEnvelopeCallback<ResVerificationCode> {
                override fun onSuccess(response: ResVerificationCode) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        // The new ID replaces the old one before the timer restarts, so a later
                        // Confirm checks the new code.
                        this@RecoveryPhoneVerifyCodeFragment.parentActivity.updateVerificationID(response.verificationID)
                        verificationTimerStart()
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        // The timer was already stopped, so after the dialog the label asks for a
                        // new code and Resend is enabled by hand.
                        failure.showDialog(this@RecoveryPhoneVerifyCodeFragment.parentActivity) {
                            binding.avtCpArpvcfTvTimer.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                            binding.avtCpArpvcfButtonResend.isEnabled = true
                        }
                    }
                }
            }
        )
    }

    private fun requestVerifyCodeConfirm() {
        // Trimmed the same way as in onTextChanged, so the submitted code matches what the boxes
        // show.
        val verifyCode: String = binding.avtCpArpvcfEtVerifyCode.text.toString().trim { it <= ' ' }
        // Disabled while the request is pending so it cannot be sent twice; on failure the text is
        // cleared and Confirm stays off until six characters are typed again.
        binding.avtCpArpvcfButtonConfirm.isEnabled = false
        ApiVerification.putVerification(
            verificationID = this@RecoveryPhoneVerifyCodeFragment.parentActivity.verificationID,
            code = verifyCode,
            response = object : IEnvelopeCallback<ResVerify> {
                override fun onSuccess(response: ResVerify) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        // Stopping the timer keeps onFinish from showing the expiry message during
                        // the recovery lookup.
                        verificationTimerStop()
                        requestFindRecoveryCode()
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        failure.showDialog(this@RecoveryPhoneVerifyCodeFragment.parentActivity) {
                            binding.avtCpArpvcfEtVerifyCode.setText("")
                        }
                    }
                }
            }
        )
    }

    private fun requestFindRecoveryCode() {
        // The loading dialog covers the lookup and is dismissed on both outcomes, as well as in
        // onStop and onDestroy.
        this@RecoveryPhoneVerifyCodeFragment.loadingDialog.show()
        ApiAccount.postRecovery(
            phoneNumber = this@RecoveryPhoneVerifyCodeFragment.parentActivity.phoneNumber,
            response = object : IEnvelopeCallback<ResUserRecovery> {
                override fun onSuccess(response: ResUserRecovery) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        this@RecoveryPhoneVerifyCodeFragment.loadingDialog.dismiss()
                        // An email wins over a recovery code when both are present; when both are
                        // empty nothing happens and Confirm stays disabled.
                        when {
                            response.email.isNotEmpty() -> completeByRecoveryEmail(response.email)
                            response.recoveryCode.isNotEmpty() -> completeByRecoveryCode(response.recoveryCode)
                            else -> {
                                // nothing
                            }
                        }
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        this@RecoveryPhoneVerifyCodeFragment.loadingDialog.dismiss()
                        failure.showDialog(this@RecoveryPhoneVerifyCodeFragment.parentActivity) {
                            // The activity's recovery state is reset before the user is sent back
                            // to phone entry.
                            this@RecoveryPhoneVerifyCodeFragment.parentActivity.resetRecovery()
                            this@RecoveryPhoneVerifyCodeFragment.parentActivity.moveRecoveryPhoneVerify(false)
                        }
                    }
                }
            }
        )
    }

    private fun completeByRecoveryEmail(email: String) {
        // Navigation waits until the user confirms the dialog that names the email address.
        val text: String = String.format(getString(R.string.zenrovel_string_account_recovery_code_send_by_email), email)
        MessageDialogHelper.confirm(
            activity = this@RecoveryPhoneVerifyCodeFragment.parentActivity,
            message = text,
            confirm = { this@RecoveryPhoneVerifyCodeFragment.parentActivity.moveRecovery(true) }
        ).show()
    }

    private fun completeByRecoveryCode(recoveryCode: String) {
        // The code is stored on the activity before moving on, with no dialog in this path.
        this@RecoveryPhoneVerifyCodeFragment.parentActivity.updateRecoveryCode(recoveryCode = recoveryCode)
        this@RecoveryPhoneVerifyCodeFragment.parentActivity.moveRecovery(true)
    }

    private fun verificationTimerStart() {
        // The previous timer is cancelled so only one countdown writes to the timer label.
        countDownTimer?.cancel()
        countDownTimer = null
        // Ticks arrive about every 500 ms, so the seconds label updates at least once per second.
        countDownTimer = object : CountDownTimer(expireTime, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        timerExpired = false
                        // Rounding up keeps the label from reading zero while time remains.
                        // Example: 179,400 ms becomes 180, shown as 03 minutes 00 seconds; 149,500
                        // ms becomes 150, so the link stays hidden until the count reaches 149.
                        val expTime = ceil(millisUntilFinished.toDouble() / 1000).toInt()
                        binding.avtCpAjpvcfTvMoreInfo.toVisible(expTime < 150)
                        binding.avtCpArpvcfTvTimer.text = String.format("%02d분 %02d초", expTime / 60, expTime % 60)
                        // Resend is enabled once the rounded seconds are 29 or fewer. Example:
                        // 29,500 ms rounds to 30 and Resend stays off; 29,000 ms gives 29 and
                        // turns it on.
                        binding.avtCpArpvcfButtonResend.isEnabled = expTime < retryTime
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Expiry disables Confirm whatever was typed; Resend keeps the state the last tick
            // gave it.
            override fun onFinish() {
                try {
                    if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) {
                        timerExpired = true
                        binding.avtCpArpvcfButtonConfirm.isEnabled = false
                        binding.avtCpArpvcfTvTimer.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.apply { if (this@RecoveryPhoneVerifyCodeFragment.isAvailable()) start() }
    }

    /**
     * Marking the code expired keeps onTextChanged from enabling Confirm until a new countdown
     * ticks.
     */
    private fun verificationTimerStop() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            timerExpired = true
        } catch (e: Exception) {
            LogTracer.e { "RecoveryPhoneVerifyCodeFragment -> verificationTimerStop -> error -> $e" }
        }
    }
}
