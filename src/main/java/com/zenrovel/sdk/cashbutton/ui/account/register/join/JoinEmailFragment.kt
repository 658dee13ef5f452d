/*
 * Runs the email step of the account join flow. The next button stays disabled until the trimmed
 * text in the email field passes verifyEmail. Tapping next, or pressing the keyboard's done action
 * while next is enabled, passes the trimmed email to the host AccountRegisterActivity and moves on
 * to the completion step, while the back icon returns to the age step. The fragment is its own
 * text watcher, editor action listener and click listener. It takes the host activity in onCreate,
 * before onViewCreated wires the listeners that call into it.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.extension.verifyEmail
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinEmailFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

class JoinEmailFragment : AppBaseFragment<AvtcbLyAccountJoinEmailFragmentBinding>(),
    TextWatcher,
    TextView.OnEditorActionListener,
    View.OnClickListener {

    /**
     * Built in onCreate from the host activity; onStop and onDestroy dismiss it inside a try, so a
     * failing dismiss is logged rather than thrown.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Set in onCreate by casting the hosting activity, so this fragment must be hosted by
     * AccountRegisterActivity or the cast throws; every listener relies on it being set first.
     */
    private lateinit var parentActivity: AccountRegisterActivity

    companion object {
        const val NAME = "JoinEmailFragment"
        const val CODE = "00000"

        fun createInstance(): JoinEmailFragment = JoinEmailFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because the field has not been checked yet; onTextChanged is the only
        // place that turns it on.
        this.binding.avtCpAjefButtonNext.isEnabled = false
        this.binding.avtCpAjefButtonNext.setOnClickListener(this)
        this.binding.avtCpAjefEtEmail.setOnEditorActionListener(this)
        this.binding.avtCpAjefEtEmail.addTextChangedListener(this)

        this.binding.avtCpAjefIvActionBack.setOnClickListener {
            this.parentActivity.moveJoinAge(isForward = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parentActivity = (this@JoinEmailFragment.activity as AccountRegisterActivity)

        this.loadingDialog = LoadingDialog(this.parentActivity)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.avt_cp_ajef_button_next) {
            // Trimmed the same way as in onTextChanged, so the value handed over is the one that
            // passed the check.
            val email = this.binding.avtCpAjefEtEmail.text.toString().trim()
            this.parentActivity.updateEmail(email)
            this.parentActivity.moveJoinComplete()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Checking isEnabled keeps the done key from skipping validation, and performClick sends
        // it through onClick so both paths share one submit; returning false leaves the action
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE && this.binding.avtCpAjefButtonNext.isEnabled)
            this.binding.avtCpAjefButtonNext.performClick()
        return false
    }

    //region [  for Email  ] - beforeTextChanged
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    //endregion
    //region [  for Email  ] - onTextChanged
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val value = s.toString().trim()
        if (value.verifyEmail) {
            this.binding.avtCpAjefButtonNext.isEnabled = true
            this.binding.avtCpAjefLineVerify.setBackgroundColor(Color.parseColor("#212121"))
        } else {
            this.binding.avtCpAjefButtonNext.isEnabled = false
            this.binding.avtCpAjefLineVerify.setBackgroundColor(Color.parseColor("#FF213D"))
        }
    }

    //endregion
    //region [  for Email  ] - afterTextChanged
    override fun afterTextChanged(s: Editable?) {
    }

    //endregion

    override fun onStop() {
        super.onStop()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinEmailFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinEmailFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinEmailFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinEmailFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }
}
