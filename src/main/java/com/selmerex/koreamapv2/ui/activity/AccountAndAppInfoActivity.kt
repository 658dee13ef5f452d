/*
 * Shows the account and app info screen: setupViews installs the toolbar, attaches the injected
 * view model to the lifecycle and wires the terms, logout and withdrawal texts to listeners that
 * receive this activity. postToUiThread moves visibility changes onto the main thread.
 */
package com.selmerex.koreamapv2.ui.activity

import android.view.MenuItem

import app.databinding.ActivityAccountAppInfoBinding
import app.ui.base.BaseBindingActivity
import app.ui.base.VisibilityRunnable
import app.ui.listener.LogoutClickListener
import app.ui.listener.PrivacyPolicyClickListener
import app.ui.listener.WithdrawalClickListener

import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel

import org.koin.android.ext.android.inject

class AccountAndAppInfoActivity : BaseBindingActivity<ActivityAccountAppInfoBinding>(){

    val viewModel : AccountAndAppInfoViewModel by inject()

    override fun getLayoutId(): Int = R.layout.activity_account_app_info

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        setupToolbar(R.string.title_account_and_app_info)

        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        binding.run {

            termsText.setOnClickListener(PrivacyPolicyClickListener(this@AccountAndAppInfoActivity))
            logoutText.setOnClickListener(LogoutClickListener(this@AccountAndAppInfoActivity))
            withdrawalText.setOnClickListener(WithdrawalClickListener(this@AccountAndAppInfoActivity))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun postToUiThread(boolean: Boolean) {
        // Going through runOnUiThread lets callers on any thread change views, and the flag
        // reaches VisibilityRunnable unchanged.
        runOnUiThread(VisibilityRunnable(this, boolean))
    }


    /**
     * The toolbar home item acts like the back button, and other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
