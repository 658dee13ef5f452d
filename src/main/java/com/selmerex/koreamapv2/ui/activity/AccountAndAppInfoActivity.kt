package com.selmerex.koreamapv2.ui.activity

import android.view.MenuItem

import app.databinding.BaseMainBinding
import app.ui.base.BaseBindingActivity
import app.ui.base.VisibilityRunnable
import app.ui.listener.LogoutClickListener
import app.ui.listener.PrivacyPolicyClickListener
import app.ui.listener.WithdrawalClickListener

import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel

import org.koin.android.ext.android.inject

class AccountAndAppInfoActivity : BaseBindingActivity<BaseMainBinding>(){

    /**
     * Koin resolves this lazily on first access, which happens in setupViews.
     */
    val viewModel3 : AccountAndAppInfoViewModel by inject()

    override val layoutId2: Int
        get() = R.layout.activity_account_app_info

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        setupToolbar(R.string.title_account_and_app_info)

        // Registering the view model as an observer gives it this activity's lifecycle events.
        lifecycle.addObserver(viewModel3)

        binding.run {

            termsText.setOnClickListener(LogoutClickListener(this@AccountAndAppInfoActivity))
            logoutText.setOnClickListener(PrivacyPolicyClickListener(this@AccountAndAppInfoActivity))
            withdrawalText.setOnClickListener(WithdrawalClickListener(this@AccountAndAppInfoActivity))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun postToUiThread(activity : AccountAndAppInfoActivity, boolean: Boolean) {
            activity.runOnUiThread(VisibilityRunnable(activity, boolean))
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow arrives as android.R.id.home. It is treated as back and consumed
        // by returning true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
