/*
 * Drives the terms-agreement step of account registration: the user must tick both the service and
 * privacy checkboxes, either directly or through the check-all box, before the next button is
 * enabled. Checkbox listeners keep the check-all box and the button in step with the two
 * individual boxes. Tapping either terms label opens the terms viewer for that kind of terms. The
 * next button hands control back to the hosting activity, and the loading dialog created in
 * onCreate is dismissed again on stop and on destroy.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinTermsFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment
import com.zenrovel.sdk.cashbutton.ui.common.CommonTermsViewActivity

internal class JoinTermsFragment : AppBaseFragment<AvtcbLyAccountJoinTermsFragmentBinding>(), View.OnClickListener {

    companion object {
        const val CODE: String = "00000"
        const val NAME: String = "JoinTermsFragment"

        fun createInstance(): JoinTermsFragment {
            return JoinTermsFragment()
        }
    }

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if any other activity hosts this fragment; it must run before onClick or
        // the dialog are used, since both rely on this lateinit field.
        this.parentActivity = activity as AccountRegisterActivity
        this.loadingDialog = LoadingDialog(parentActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception thrown by dismissal is only logged, so it cannot break the lifecycle
        // callback.
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinTermsFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinTermsFragment -> onDestroy -> dismiss -> error -> ${e.message}" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinTermsFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinTermsFragment -> onStop -> dismiss -> error -> ${e.message}" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only a checked state is passed on; setting both boxes fires their own listeners,
            // which then enable the next button. Unchecking check-all leaves the individual boxes
            // as they are.
            avtCpAjtfCbTermsCheckAll.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    avtCpAjtfCbTermsAgreePrivacy.isChecked = isChecked
                    avtCpAjtfCbTermsAgreeService.isChecked = isChecked
                }
            }
            // Check-all and the button both follow the AND of the two boxes. For example, service
            // checked with privacy unchecked turns check-all off and disables next, and the
            // check-all listener ignores that false.
            avtCpAjtfCbTermsAgreeService.setOnCheckedChangeListener { compoundButton, isChecked ->
                avtCpAjtfCbTermsCheckAll.isChecked = isChecked && avtCpAjtfCbTermsAgreePrivacy.isChecked
                avtCpAjtfButtonNext.isEnabled = isChecked && avtCpAjtfCbTermsAgreePrivacy.isChecked
            }
            avtCpAjtfCbTermsAgreePrivacy.setOnCheckedChangeListener { compoundButton, isChecked ->
                avtCpAjtfCbTermsCheckAll.isChecked = isChecked && avtCpAjtfCbTermsAgreeService.isChecked
                avtCpAjtfButtonNext.isEnabled = isChecked && avtCpAjtfCbTermsAgreeService.isChecked
            }
            avtCpAjtfTvTermAgreeService.setOnClickListener(this@JoinTermsFragment)
            avtCpAjtfTvTermAgreePrivacy.setOnClickListener(this@JoinTermsFragment)
            avtCpAjtfButtonNext.setOnClickListener(this@JoinTermsFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_ajtf_tv_term_agree_service -> CommonTermsViewActivity.start(parentActivity, TermsParcel("service"))
            R.id.avt_cp_ajtf_tv_term_agree_privacy -> CommonTermsViewActivity.start(parentActivity, TermsParcel("privacy"))
            R.id.avt_cp_ajtf_button_next -> parentActivity.moveJoinNickname(true)
        }
    }

}
