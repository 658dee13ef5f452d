/*
 * Collects a phone number as the first step of the verification flow hosted by
 * VerifyPhoneNumberActivity. The next button is enabled only when the trimmed input is exactly 11
 * characters long. The fragment is its own TextWatcher and editor-action listener, so typing
 * updates the button state and the keyboard's done action leads into the same click as the button.
 * A click shows the loading dialog and posts the number to ApiVerification. On success the number
 * and the returned verification ID are stored on the parent activity before it switches to the
 * code step; on failure an error dialog is shown.
 */
package com.zenrovel.sdk.cashbutton.ui.account.verify

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.entity.base.VerificationPurposeType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.verification.ResVerificationCode
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiVerification
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

class PhoneNumberInputFragment : AppBaseFragment<AvtcbLyAccountVerifyPhoneNumberInputFragmentBinding>(),
    TextWatcher, TextView.OnEditorActionListener {
    /**
     * Sends the keyboard's done action through the next button so the same 11-character rule
     * applies, and done does nothing while the button is disabled. Returning false leaves the
     * event unconsumed so default handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.avtCpAvpnifButtonNext.run {
                if (this.isEnabled) {
                    binding.avtCpAvpnifButtonNext.performClick()
                }
            }
        }
        return false
    }

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "PhoneNumberInputFragment"
        fun createInstance(): PhoneNumberInputFragment {
            return PhoneNumberInputFragment()
        }
    }

    /**
     * Both are set in onCreate, so every listener and callback below relies on onCreate having run
     * first. The cast fails if this fragment is hosted by any other activity.
     */
    private lateinit var parentActivity: VerifyPhoneNumberActivity
    private lateinit var loadingDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as VerifyPhoneNumberActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    /**
     * Dismissing here keeps the dialog from outliving the visible screen. Any exception from
     * dismiss is caught and logged so the lifecycle call still completes.
     */
    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i {
                "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss"
            }
        } catch (e: Exception) {
            LogTracer.e {
                "$NAME -> onStop -> dismiss -> error -> ${e.message}"
            }
        }
    }

    /**
     * Repeats the dismiss in case the attempt in onStop failed; errors are only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i {
                "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss"
            }
        } catch (e: Exception) {
            LogTracer.e {
                "$NAME -> onDestroy -> dismiss -> error -> ${e.message}"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            this.avtCpAvpnifEtPhoneNumber.setOnEditorActionListener(this@PhoneNumberInputFragment)
            this.avtCpAvpnifEtPhoneNumber.addTextChangedListener(this@PhoneNumberInputFragment)
            // Starts disabled because no text-change event has fired yet for the empty field.
            this.avtCpAvpnifButtonNext.isEnabled = false
            this.avtCpAvpnifButtonNext.setOnClickListener {
                requestVerifyCode()
            }
            this.avtCpAvpnifIvActionClose.setOnClickListener {
                parentActivity.closeActivity()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only leading and trailing characters at or below a space are trimmed. So "010 1234 5678" (13
     * characters) keeps the button disabled, while " 01012345678 " (11 after trimming) enables it.
     * The underline color switches on the same rule.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().trim { it <= ' ' }.length == 11) {
            binding.avtCpAvpnifButtonNext.isEnabled = true
            binding.avtCpAvpnifLineVerify.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            binding.avtCpAvpnifButtonNext.isEnabled = false
            binding.avtCpAvpnifLineVerify.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun requestVerifyCode() {
        loadingDialog.show()
        // The field text is captured once here and reused in onSuccess, so the stored number is
        // the one that was sent.
        val phoneNumber = binding.avtCpAvpnifEtPhoneNumber.text.toString()
        ApiVerification.postVerification(VerificationPurposeType.DEFALUT,
            phoneNumber,
            object : IEnvelopeCallback<ResVerificationCode> {
                override fun onFailure(failure: EnvelopeFailure) {
                    // The callbacks run after the request finishes, so UI work, including binding
                    // access, is skipped unless isAvailable() holds.
                    if (isAvailable()) {
                        loadingDialog.dismiss()
                        parentActivity.also {
                            // The lambda passed to showDialog puts focus back on the phone field
                            // so the number can be corrected.
                            failure.showDialog(it) {
                                binding.avtCpAvpnifEtPhoneNumber.requestFocus()
                            }
                        }
                    }
                }

                override fun onSuccess(success: ResVerificationCode) {
                    if (isAvailable()) {
                        loadingDialog.dismiss()
                        // Both values must be stored before the fragment switch.
                        // PhoneNumberCodeFragment.createInstance takes no arguments, so the next
                        // step can reach them only through the parent activity.
                        parentActivity.updatePhoneNumber(phoneNumber)
                        parentActivity.updateVerificationID(success.verificationID)
                        parentActivity.movePhoneNumberCode(true)
                    }
                }
            })
    }
}
