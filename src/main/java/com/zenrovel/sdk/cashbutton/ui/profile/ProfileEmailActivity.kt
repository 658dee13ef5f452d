/*
 * Lets the user change the account email. The confirm button starts disabled, and onTextChanged
 * enables it only while the trimmed text passes verifyEmail, recoloring the underline to match.
 * The keyboard's done action clicks the button only when it is enabled. A click sends the trimmed
 * text through ApiAccount.putMe. On success the email is stored in PrefRepository,
 * Flower.profileUpdate is called, and a confirm dialog is shown whose callback finishes the
 * activity; on failure an error dialog is shown with a lambda that refocuses the field.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.verifyEmail
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyProfileEmailActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class ProfileEmailActivity : AppBaseActivity<AvtcbLyProfileEmailActivityBinding>(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * The loading dialog is shown before the request. On failure it is dismissed at once; on
     * success it is dismissed only after the local save and Flower.profileUpdate.
     */
    private fun requestEmail(email: String) {
        loadingDialog.show()
        ApiAccount.putMe(
            reqEntity = ReqUser(
                email = email
            ),
            response = object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@ProfileEmailActivity) {
                        binding.avtCpPeaEtEmail.requestFocus()
                    }
                }

                override fun onSuccess(success: ResVoid) {
                    // The preference is written before Flower.profileUpdate runs, so the new email
                    // is already in PrefRepository when that call is made.
                    PrefRepository.Account.email = email
                    Flower.profileUpdate()
                    loadingDialog.dismiss()
                    // The activity is not finished directly here; finish runs from the lambda
                    // handed to the confirm dialog.
                    MessageDialogHelper.confirm(
                        activity = this@ProfileEmailActivity,
                        message = R.string.zenrovel_string_email_has_been_changed
                    ) {
                        finish()
                    }.show()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_pea_button_confirm -> {
                // The text is trimmed the same way onTextChanged trims it, so the value sent is
                // the one that passed verifyEmail.
                requestEmail(binding.avtCpPeaEtEmail.text.toString().trim())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            avtCpPeaHeader.actionBack {
                finish()
            }

            // The button is disabled explicitly because the watcher runs only on edits, and the
            // field has not been checked before the first edit.
            avtCpPeaButtonConfirm.isEnabled = false
            avtCpPeaButtonConfirm.setOnClickListener(this@ProfileEmailActivity)
            avtCpPeaEtEmail.setOnEditorActionListener(this@ProfileEmailActivity)
            avtCpPeaEtEmail.addTextChangedListener(this@ProfileEmailActivity)
        }
    }

    /**
     * Done clicks the button only when it is enabled, so text that failed verifyEmail cannot be
     * sent from the keyboard. Returning false lets default editor handling continue.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (binding.avtCpPeaButtonConfirm.isEnabled) {
                    binding.avtCpPeaButtonConfirm.performClick()
                }
            }
        }
        return false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().trim()
        // Only the button state and the underline color change here: #212121 when the text passes
        // and #FF213D when it fails. No range or hint text is recolored on this screen.
        if (text.verifyEmail) {
            binding.avtCpPeaButtonConfirm.isEnabled = true
            binding.avtCpPeaLineVerify.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            binding.avtCpPeaButtonConfirm.isEnabled = false
            binding.avtCpPeaLineVerify.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    companion object {
        internal const val NAME = "ProfileEmailActivity"
        internal const val CODE = "00100"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance and closes the activities stacked
         * above it, rather than opening a second copy.
         */
        internal fun start(activity: Activity) {
            activity.start(
                Intent(activity, ProfileEmailActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }
}
