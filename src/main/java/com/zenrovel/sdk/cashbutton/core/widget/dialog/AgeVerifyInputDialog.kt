/*
 * A full-screen dialog asks for a birth date and hands it to the caller only after two checks
 * pass: the text must be at least eight characters long, and verifyBirthDay must accept it. If a
 * check fails, its message is shown as helper text under the field, and the next keystroke clears
 * it. The input and button listeners are attached in show(), just before the dialog appears, not
 * in init. A valid entry goes to onAgeVerify together with the dialog itself. Every dismissal,
 * whether from the close icon, a back-press cancel or the caller, reports through onDismiss.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.verifyBirthDay
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentPopupAgeVerifyInputBinding

class AgeVerifyInputDialog(private val ctx: Context, private val iPopupAction: IPopupAction) : Dialog(ctx, R.style.Zenrovel_Material_Dialog) {
    interface IPopupAction {
        /**
         * The dialog stays open after a valid entry, so the receiver gets the dialog instance and
         * decides itself whether to dismiss it.
         */
        fun onAgeVerify(dialog: AgeVerifyInputDialog, birthDay: String)
        /**
         * Called after super.dismiss(), so the window is already gone when this runs.
         */
        fun onDismiss()
    }

    private val binding = AvtcbLyComponentPopupAgeVerifyInputBinding.inflate(layoutInflater)

    companion object {
        const val NAME = "AgeVerifyInputDialog"
    }

    init {
        setContentView(binding.root)
        window?.let {
            val layoutParams = WindowManager.LayoutParams().apply {
                // Copying the theme's attributes first keeps everything the style sets, and only
                // dim, size and animation are overridden.
                copyFrom(it.attributes)
                dimAmount = 0.8f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                windowAnimations = R.style.Zenrovel_Animation_Dialog
            }
            it.attributes = layoutParams
        }
        setCancelable(true)
    }

    private fun onPreDialogShow() {
        binding.avtCpAlcpaviTiBirthdate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = Unit
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Any edit clears the error from the last confirm attempt.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogTracer.i { "AgeVerifyInputDialog -> year onTextChange -> $s ${(s?.length ?: 0) >= 4}" }
                binding.avtCpAlcpaviTilyBirthdate.helperText = null
            }
        })
        binding.avtCpAlcpaviTiBirthdate.setOnFocusChangeListener { _, _ -> }
        binding.avtCpAlcpaviBtConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val ageVerify = binding.avtCpAlcpaviTiBirthdate.text.toString()
                val length = ageVerify.length
                LogTracer.i { "AgeVerifyInputDialog -> birthDay $ageVerify, validate : ${ageVerify.verifyBirthDay}" }
                when {
                    // For example, "199001" has length 6 and gets the length message without
                    // verifyBirthDay being consulted. Input longer than eight characters passes
                    // this branch and is left to verifyBirthDay.
                    length < 8 -> {
                        binding.avtCpAlcpaviTilyBirthdate.helperText = "생년월일은 8자리로 입력해주세요."
                        return
                    }
                    !ageVerify.verifyBirthDay -> {
                        binding.avtCpAlcpaviTilyBirthdate.helperText = "생년월일이 올바르지 않습니다."
                        return
                    }
                }
                // The error is cleared before the hand-off, in case the caller keeps the dialog
                // visible.
                binding.avtCpAlcpaviTilyBirthdate.helperText = null
                iPopupAction.onAgeVerify(this@AgeVerifyInputDialog, ageVerify)
            }
        })
        binding.avtCpAlcpaviIvClose.setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        super.dismiss()
        iPopupAction.onDismiss()
    }

    val isShow: Boolean get() = isShowing

    override fun show() {
        // Listeners are attached on every call, before the window appears, so repeated show()
        // calls attach the text watcher again.
        onPreDialogShow()
        super.show()
    }
}
