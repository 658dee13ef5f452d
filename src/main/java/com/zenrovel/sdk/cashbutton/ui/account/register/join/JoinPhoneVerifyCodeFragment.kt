/*
 * Runs the code-entry step of phone sign-up. It shows the phone number being verified, mirrors a
 * single input field into six separate character boxes, and sends the code for confirmation. A
 * 180-second countdown starts when the view is created and again after each successful resend. The
 * countdown shares the timerExpired flag with the text watcher to gate the confirm button, and it
 * enables resend only in its last 30 seconds. The host AccountRegisterActivity holds the phone
 * number and verification ID and performs every navigation. Network callbacks and timer callbacks
 * check isAvailable() before touching views.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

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
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerify
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.makePhoneNumberFormat
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinPhoneVerifyCodeFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity

internal class JoinPhoneVerifyCodeFragment : AppBaseFragment<AvtcbLyAccountJoinPhoneVerifyCodeFragmentBinding>(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    companion object {
        internal const val CODE = "00000"
        internal const val NAME = "JoinPhoneVerifyCodeFragment"
        fun createInstance(): JoinPhoneVerifyCodeFragment {
            return JoinPhoneVerifyCodeFragment()
        }
    }

    private val retryTime = 30
    /**
     * Countdown length in milliseconds: 180 * 1000 = 180000, which shows as 03분 00초 on the first
     * tick.
     */
    private val expireTime: Long = 180 * 1000
    /**
     * Set to true by onFinish and by verificationTimerStop, and reset to false on every tick.
     * onTextChanged reads it, so while it is true, typing six characters still leaves confirm
     * disabled.
     */
    private var timerExpired: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * The six code boxes, in display order: index i shows the i-th character of the input.
     */
    private val arrTextView: ArrayList<TextView> = arrayListOf()
    private lateinit var parentActivity: AccountRegisterActivity

    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by AccountRegisterActivity, because the cast throws
        // otherwise. Its phoneNumber, verificationID and move methods are used throughout.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onDetach() {
        // Cancelling here stops onTick and onFinish from firing after the fragment has left its
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
        // The dismiss is wrapped so that a failure only gets logged and never breaks the stop
        // callback.
        try {
            loadingDialog.dismiss()
            LogTracer.i { "JoinPhoneVerifyCodeFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (exception: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> onStop -> dismiss -> error -> ${exception.message}" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "JoinPhoneVerifyCodeFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (exception: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> onDestroy -> dismiss -> error -> ${exception.message}" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insertion order fixes which box shows which character in bindVerifyCode.
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode1)
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode2)
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode3)
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode4)
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode5)
        arrTextView.add(binding.avtCpAjpvcfTvPhoneVerifyCode6)

        binding.avtCpAjpvcfTvMoreInfo.setOnClickListener(this@JoinPhoneVerifyCodeFragment)
        binding.avtCpAjpvcfButtonResend.setOnClickListener(this@JoinPhoneVerifyCodeFragment)
        binding.avtCpAjpvcfButtonConfirm.setOnClickListener(this@JoinPhoneVerifyCodeFragment)
        binding.avtCpAjpvcfLyCodeContainer.setOnClickListener(this@JoinPhoneVerifyCodeFragment)
        binding.avtCpAjpvcfEtPhoneVerifyInput.setOnEditorActionListener(this@JoinPhoneVerifyCodeFragment)
        binding.avtCpAjpvcfEtPhoneVerifyInput.addTextChangedListener(this@JoinPhoneVerifyCodeFragment)

        with(binding) {
            avtCpAjpvcfTvPhoneNumber.text = String.format(getString(R.string.zenrovel_string_please_enter_the_authentication_number_sent), parentActivity.phoneNumber.makePhoneNumberFormat())
            // The first countdown starts as soon as the view exists. It assumes a code was already
            // requested before this screen was shown.
            verificationTimerStart()
        }
        binding.avtCpAjpvcfIvActionBack.setOnClickListener {
            // Back returns to the phone-entry step through the activity's navigation.
            parentActivity.moveJoinPhoneVerity(isForward = false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_ajpvcf_tv_more_info -> NoticeViewActivity.start(parentActivity, NoticeParcel(index = "9694843ad16945d6bb198a623fb19f4b"))
            R.id.avt_cp_ajpvcf_button_resend -> requestVerifyCode()
            R.id.avt_cp_ajpvcf_button_confirm -> requestVerifyCodeConfirm()
            // Tapping the box row focuses the single input and asks for the soft keyboard, so the
            // six boxes act as one field.
            R.id.avt_cp_ajpvcf_ly_code_container -> {
                binding.avtCpAjpvcfEtPhoneVerifyInput.requestFocus()
                val imm = parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.avtCpAjpvcfEtPhoneVerifyInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The Done key goes through the button's click, so it submits only when the same
        // six-character, unexpired rule has enabled the button.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.avtCpAjpvcfButtonConfirm.isEnabled) {
            binding.avtCpAjpvcfButtonConfirm.performClick()
            return false
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Trims characters up to and including space, so " 123456 " counts as six. For "12345",
        // confirm stays disabled.
        val value = text.toString().trim { it <= ' ' }
        binding.avtCpAjpvcfButtonConfirm.isEnabled = value.length == 6 && !timerExpired
        bindVerifyCode(value)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun bindVerifyCode(inputCode: String) {
        val chars = inputCode.toCharArray()
        val size = chars.size
        // Only six boxes are filled, so characters past the sixth are not shown. For "123", boxes
        // 1–3 get 1, 2, 3, and boxes 4–6 are cleared.
        arrTextView.forEachIndexed { index, textView ->
            if (size > index) {
                textView.text = chars[index].toString()
            } else {
                textView.text = ""
            }
        }
    }

    //region Request
    private fun requestVerifyCode() {
        // The timer stops first, which also sets timerExpired, so confirm can't be enabled until a
        // new countdown ticks.
        verificationTimerStop()
        binding.avtCpAjpvcfTvPhoneVerifyTimer.text = ""
        // Clearing the input re-runs onTextChanged, which empties every box and disables confirm.
        binding.avtCpAjpvcfEtPhoneVerifyInput.setText("")
        binding.avtCpAjpvcfButtonResend.isEnabled = false

        ApiVerification.postVerification(VerificationPurposeType.DEFALUT, parentActivity.phoneNumber, object : IEnvelopeCallback<ResVerificationCode> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    failure.showDialog(parentActivity) {
                        // On failure, the retry prompt and the resend button come back only after
                        // the error dialog's callback.
                        binding.avtCpAjpvcfTvPhoneVerifyTimer.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                        binding.avtCpAjpvcfButtonResend.isEnabled = true
                    }
                }
            }

            override fun onSuccess(success: ResVerificationCode) {
                if (isAvailable()) {
                    // The new ID must be stored before the user confirms, because
                    // requestVerifyCodeConfirm sends parentActivity.verificationID.
                    parentActivity.updateVerificationID(success.verificationID)
                    verificationTimerStart()
                }
            }
        })
    }

    private fun requestVerifyCodeConfirm() {
        // The raw text is sent untrimmed, while the enable check in onTextChanged uses the trimmed
        // length.
        val verificationCode = binding.avtCpAjpvcfEtPhoneVerifyInput.text.toString()
        // Confirm is disabled while the request is pending. Clearing the input on failure keeps it
        // disabled until six characters are typed again.
        binding.avtCpAjpvcfButtonConfirm.isEnabled = false
        ApiVerification.putVerification(parentActivity.verificationID, verificationCode, object : IEnvelopeCallback<ResVerify> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    failure.showDialog(parentActivity) {
                        binding.avtCpAjpvcfEtPhoneVerifyInput.setText("")
                    }
                }
            }

            override fun onSuccess(success: ResVerify) {
                if (isAvailable()) {
                    // After a successful check, the countdown is stopped so that no later tick or
                    // finish changes the buttons.
                    verificationTimerStop()
                    when (success.isInUse) {
                        // If isInUse is true, the user picks between the terms step and the lobby.
                        // Otherwise the user goes straight to the terms step.
                        true -> showIsInUsePopup()
                        else -> parentActivity.moveJoinTerms(isForward = true)
                    }
                }
            }
        })
    }

    private fun showIsInUsePopup() {
        // The positive button continues to terms, and the negative button returns to the lobby.
        MessageDialogHelper.determine(parentActivity, message = R.string.zenrovel_string_message_account_is_in_use, labelOfPositive = R.string.zenrovel_string_button_recovery_account, onPositive = {
            parentActivity.moveJoinTerms(isForward = true)
        }, onNegative = {
            parentActivity.moveLobby(isForward = true)
        }).show()
    }
    //endregion

    //region Timer
    private fun verificationTimerStart() {
        // Any running timer is cancelled first, so only one countdown updates the views.
        countDownTimer?.cancel()
        countDownTimer = null
        // The timer ticks every 500 ms, so each displayed second is refreshed about twice.
        countDownTimer = object : CountDownTimer(expireTime, 500) {

            override fun onFinish() {
                try {
                    if (this@JoinPhoneVerifyCodeFragment.isAvailable()) {
                        // On expiry, confirm is locked. Resend stays as the last tick left it,
                        // which is enabled once fewer than 30 seconds remained.
                        timerExpired = true
                        binding.avtCpAjpvcfButtonConfirm.isEnabled = false
                        binding.avtCpAjpvcfTvPhoneVerifyTimer.setText(R.string.zenrovel_string_please_request_authentication_number_again)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    if (this@JoinPhoneVerifyCodeFragment.isAvailable()) {
                        timerExpired = false
                        // Remaining time is rounded up to whole seconds. For example, 149,400 ms
                        // becomes 150, and 29,600 ms becomes 30.
                        val totalSeconds: Int = Math.ceil(millisUntilFinished.toDouble() / 1000).toInt()
                        // The more-info link appears once fewer than 150 seconds remain, which is
                        // after about 30 seconds have passed.
                        binding.avtCpAjpvcfTvMoreInfo.toVisible(totalSeconds < 150)
                        // Remaining seconds are split into two-digit minutes and seconds. For
                        // example, 95 becomes 01 and 35.
                        binding.avtCpAjpvcfTvPhoneVerifyTimer.text = String.format("%02d분 %02d초", totalSeconds / 60, totalSeconds % 60)
                        // Resend turns on below retryTime. At 30 seconds remaining it is still
                        // off, and at 29 it turns on.
                        binding.avtCpAjpvcfButtonResend.isEnabled = totalSeconds < retryTime
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The timer is built every time but started only while the fragment is available, so no
        // countdown runs without a view to update.
        if (isAvailable()) {
            countDownTimer?.start()
        }
    }

    private fun verificationTimerStop() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            // Marking the timer expired here keeps confirm disabled until the next countdown's
            // first tick.
            timerExpired = true
        } catch (exception: Exception) {
            LogTracer.e { "JoinPhoneVerifyCodeFragment -> verificationTimerStop -> dismiss -> error -> ${exception.message}" }
        }
    }
    //endregion
}
