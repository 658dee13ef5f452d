/*
 * Lets the user edit a four-digit birth year and save it to the account. onCreate fills the field
 * from PrefRepository and shows the allowed range built from AppConstants.Account.ageRange. Every
 * edit runs onTextChanged, which enables the next button only for a four-digit number inside that
 * inclusive range and recolors the underline and the range text to match. A click on the button,
 * or the keyboard's done action while the button is enabled, sends the trimmed field text through
 * ApiAccount.putMe. On success the year is written to PrefRepository and the screen closes; on
 * failure an error dialog is shown with a lambda that refocuses the field.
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
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyProfileAgeActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

/**
 * The activity is its own click listener, editor-action listener and text watcher, so all input
 * handling for the one field stays in this class.
 */
internal class ProfileAgeActivity : AppBaseActivity<AvtcbLyProfileAgeActivityBinding>(), TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Last text that passed the range check in onTextChanged; it stays empty until some input
     * passes.
     */
    private var birthYear = ""
    /**
     * Filled once in onCreate from a format resource and the two range bounds.
     */
    private var messageRangeDescription = ""

    /**
     * The loading dialog is shown before the request, and each callback dismisses it first, so it
     * is closed on either outcome.
     */
    private fun requestAccountUpdate() {
        loadingDialog.show()
        with(binding.avtCpPaaEtAge) {
            // Captured once, so the value sent to the server is the same value saved locally on
            // success, even if the field changes while the request is running.
            val userBirthYear = text.toString().trim()
            ApiAccount.putMe(
                reqEntity = ReqUser(
                    birthYear = userBirthYear
                ),
                response = object : IEnvelopeCallback<ResVoid> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        loadingDialog.dismiss()
                        failure.showDialog(this@ProfileAgeActivity) {
                            binding.avtCpPaaEtAge.requestFocus()
                        }
                    }

                    override fun onSuccess(success: ResVoid) {
                        loadingDialog.dismiss()

                        // The preference is written only after the server accepts the update.
                        PrefRepository.Account.birthYear = userBirthYear
                        showToast(message = "\ub098\uc774\uac00 \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
                        finish()
                    }
                })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_paa_button_next -> {
                requestAccountUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            avtCpPaaHeader.actionBack {
                finish()
            }

            // The resource is used as a format pattern; the range's first and second values are
            // passed as strings to fill its two slots.
            messageRangeDescription = this@ProfileAgeActivity.getString(R.string.zenrovel_string_birth_year_limit).format(
                AppConstants.Account.ageRange.first.toString(),
                AppConstants.Account.ageRange.second.toString()
            )

            avtCpPaaTvAgeRange.text = messageRangeDescription
            // The stored year is set before the watcher is attached below, so this prefill does
            // not run the validation.
            avtCpPaaEtAge.setText(PrefRepository.Account.birthYear)

            avtCpPaaButtonNext.setOnClickListener(this@ProfileAgeActivity)
            avtCpPaaEtAge.setOnEditorActionListener(this@ProfileAgeActivity)
            avtCpPaaEtAge.addTextChangedListener(this@ProfileAgeActivity)
        }
    }

    /**
     * Done triggers a click only when the button is enabled, so a year that failed validation
     * cannot be submitted from the keyboard. Returning false leaves the event unconsumed, so
     * default editor handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (binding.avtCpPaaButtonNext.isEnabled) {
                    binding.avtCpPaaButtonNext.performClick()
                }
            }
        }
        return false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().trim()
        var isVerify = false
        with(text) {
            // Any other length leaves isVerify false; for example "198" disables the button.
            if (length == 4) {
                try {
                    // Text such as "19a5" makes toInt throw. The catch clears the field, and that
                    // setText("") runs onTextChanged again with empty text, which takes the else
                    // branch below.
                    val year = text.toInt()
                    val min = AppConstants.Account.ageRange.first
                    val max = AppConstants.Account.ageRange.second
                    // Both bounds are inclusive. With a first of 1900 and a second of 2010, "1985"
                    // passes, while "1899" and "2011" fail.
                    if ((min <= year) && (max >= year)) {
                        isVerify = true
                        birthYear = text
                    }
                } catch (e: Exception) {
                    binding.avtCpPaaEtAge.setText("")
                    binding.avtCpPaaEtAge.requestFocus()
                    binding.avtCpPaaTvAgeRange.setTextColor(Color.parseColor("#FF213D"))
                }
            }
        }

        // A valid year pairs #212121 on the underline with #757575 on the range text; anything
        // else sets #FF213D on both and disables the button.
        if (isVerify) {
            binding.avtCpPaaButtonNext.isEnabled = true
            binding.avtCpPaaLineVerify.setBackgroundColor(Color.parseColor("#212121"))
            binding.avtCpPaaTvAgeRange.setTextColor(Color.parseColor("#757575"))
        } else {
            binding.avtCpPaaButtonNext.isEnabled = false
            binding.avtCpPaaLineVerify.setBackgroundColor(Color.parseColor("#FF213D"))
            binding.avtCpPaaTvAgeRange.setTextColor(Color.parseColor("#FF213D"))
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
        internal const val NAME = "ProfileAgeActivity"
        internal const val CODE = "00100"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance to the front and closes the
         * activities stacked above it, instead of opening a second copy.
         */
        internal fun start(activity: Activity) {
            activity.start(
                Intent(activity, ProfileAgeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }
}
