/*
 * Lobby screen of the account flow, with close, join and recovery buttons that each call into the
 * host activity. The host must be AccountRegisterActivity, because onCreate casts to it. A
 * LoadingDialog is built in onCreate and dismissed in both onStop and onDestroy, and any failure
 * to dismiss is logged instead of thrown.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register

import android.os.Bundle
import android.view.View

import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountRegisterFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

internal class AccountRegisterFragment: AppBaseFragment<AvtcbLyAccountRegisterFragmentBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "AccountRegisterFragment"
        fun createInstance(): AccountRegisterFragment {
            return AccountRegisterFragment()
        }
    }

    private lateinit var parentActivity: AccountRegisterActivity
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if this fragment is hosted by any other activity.
        parentActivity = activity as AccountRegisterActivity
        loadingDialog = LoadingDialog(activity = parentActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop and onDestroy both dismiss the same dialog, so each call is wrapped and an
        // exception is only logged.
        try {
            loadingDialog.dismiss()
            LogTracer.i { "AccountRegisterFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "AccountRegisterFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            loadingDialog.dismiss()
            LogTracer.i { "AccountRegisterFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "AccountRegisterFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // closeActivity with no argument maps to NONE, so close just finishes the activity.
        binding.avtCpArfIvActionClose.setOnClickListener {
            parentActivity.closeActivity()
        }
        // Join starts at the phone verify step and recovery at the recovery code step, both with a
        // forward slide.
        binding.avtCpArfButtonJoin.setOnClickListener {
            parentActivity.moveJoinPhoneVerity(true)
        }
        binding.avtCpArfButtonRecovery.setOnClickListener {
            parentActivity.moveRecovery(true)
        }
    }

}
