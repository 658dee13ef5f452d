/*
 * Lets a user enter a phone number for account recovery, enabling the next button only when the
 * trimmed text is exactly 11 characters, and then asks ApiVerification for a recovery code. The
 * fragment is its own TextWatcher and editor-action listener, so the keyboard's done action reuses
 * the button's click path. On success it hands the number and verification ID to the hosting
 * AccountRegisterActivity and moves to the code-entry step. On failure it shows a dialog and
 * refocuses the field. One LoadingDialog covers the request and is dismissed again on stop and
 * destroy.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.recovery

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
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class RecoveryPhoneVerifyFragment : AppBaseFragment<AvtcbLyAccountRecoveryPhoneVerifyFragmentBinding>(), TextWatcher,
    TextView.OnEditorActionListener {

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity, and every later use of
        // parentActivity and loadingDialog depends on this onCreate having run.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.avtCpArpvfEtPhoneNumber.setOnEditorActionListener(this)
        binding.avtCpArpvfEtPhoneNumber.addTextChangedListener(this)
        // The button starts disabled because onTextChanged fires only after the first edit, so an
        // untouched empty field can never send a request.
        binding.avtCpArpvfButtonNext.isEnabled = false
        binding.avtCpArpvfButtonNext.setOnClickListener {
            requestVerifyCode()
        }
        binding.avtCpArpvfIvActionBack.setOnClickListener {
            parentActivity.moveRecovery(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Errors from dismiss are logged and swallowed so that the lifecycle call still completes.
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (throwable: Exception) {
            LogTracer.e { "$NAME -> onStop -> dismiss -> error -> $throwable" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "$NAME -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (throwable: Exception) {
            LogTracer.e { "$NAME -> onDestroy -> dismiss -> error -> $throwable" }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // a phone number is complete at 11 digits
        if (charSequence.toString().trim { it <= ' ' }.length == 11) {
            // For example, " 01012345678 " trims to 11 characters and enables the button; only the
            // length is checked, so any 11 non-blank characters pass.
            binding.avtCpArpvfButtonNext.isEnabled = true
            binding.avtCpArpvfLineVerify.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            // An empty field or any other length disables the button and turns the underline red.
            binding.avtCpArpvfButtonNext.isEnabled = false
            binding.avtCpArpvfLineVerify.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done on an incomplete number does nothing, because the click is only forwarded while
            // the button is enabled.
            if (binding.avtCpArpvfButtonNext.isEnabled) {
                binding.avtCpArpvfButtonNext.performClick()
            }
        }
        // Returning false leaves the editor action to the default handling as well.
        return false
    }

    //region request
    private fun requestVerifyCode() {
        loadingDialog.show()
        // The untrimmed text is sent, so spaces around a number that passed the length check reach
        // the server as typed.
        val phoneNumber = binding.avtCpArpvfEtPhoneNumber.text.toString()
        ApiVerification.postVerification(VerificationPurposeType.RECOVERY, phoneNumber, object : IEnvelopeCallback<ResVerificationCode> {
            override fun onSuccess(success: ResVerificationCode) {
                // isAvailable is checked before the dialog, activity or binding is touched.
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    // The number and ID are stored on the activity before navigating, so they are
                    // already set when the code-entry step is shown.
                    parentActivity.updatePhoneNumber(phoneNumber)
                    parentActivity.updateVerificationID(success.verificationID)
                    parentActivity.moveRecoveryPhoneVerifyCode(true)
                }
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    loadingDialog.dismiss()
                    failure.showDialog(parentActivity) {
                        binding.avtCpArpvfEtPhoneNumber.requestFocus()
                    }
                }
            }
        })
    }
    //endregion

    companion object {
        const val NAME = "RecoveryPhoneVerifyFragment"
        const val CODE = "00000"
        fun createInstance(): RecoveryPhoneVerifyFragment {
            return RecoveryPhoneVerifyFragment()
        }
    }

}
