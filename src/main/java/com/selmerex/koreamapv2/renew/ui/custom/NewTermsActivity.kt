/*
 * Sets up the terms screen. The toolbar becomes the action bar and sends its navigation clicks to
 * a TermsBackClickListener, then a coroutine runs TermsLoader.load for this activity.
 */
package com.selmerex.koreamapv2.renew.ui.custom

import android.os.Bundle
import com.selmerex.koreamapv2.R
import app.databinding.ActivityNewTermsBinding
import app.misc.ExceptionLogger
import app.misc.TermsBackClickListener
import app.misc.TermsLoader
import app.region.ui.action.BindingActivity
import app.renew.repository.NewUserRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NewTermsActivity : BindingActivity<ActivityNewTermsBinding>() {

    val userRepository: NewUserRepository by inject()

    override fun getLayoutId(): Int = R.layout.activity_new_terms

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.mToolbar.apply {
            setSupportActionBar(this)
            setNavigationOnClickListener(TermsBackClickListener(this@NewTermsActivity))
        }

        // The load runs with the activity's coroutineContext plus an ExceptionLogger built from
        // CoroutineExceptionHandler. Because + keeps the right-hand element, coroutineContext wins
        // on any key the two share.
        launch(ExceptionLogger(CoroutineExceptionHandler) + coroutineContext) {
            TermsLoader(this@NewTermsActivity).load()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
