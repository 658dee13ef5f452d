/*
 * Hosts the main screen, where a bottom navigation bar follows the navigation host's controller.
 * On creation it wires the navigation listeners, shows the next interstitial ad, starts cash
 * button setup and launches a history version sync. The cash button layout field stays null until
 * the setup callback stores it. Back presses go to that layout first, then to the navigation
 * controller, and only then to the default back behavior.
 */
package com.selmerex.koreamapv2.renew.ui.main.activity

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.databinding.ActivityNewMainBinding
import app.ads.InterstitialLoader
import app.ads.AdmobLoader.AdProvider
import app.ads.AdmobLoader.AdUnit
import app.region.ui.action.BindingActivity
import app.main.observer.NavDestinationChangedListener
import app.main.observer.SyncHistoryObserver
import com.zenrovel.sdk.cashbutton.ICashButtonBackPressedListener
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.ui.CashButtonLayout
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMainActivity : BindingActivity<ActivityNewMainBinding>() {
    private val viewModel by viewModel<NewMainViewModel>()
    /**
     * Assigned only in the init callback's onSuccess, so it is null until setup succeeds. Every
     * read uses a safe call, so early back presses skip straight to navigation.
     */
    @JvmField
    var cashButtonLayout: CashButtonLayout? = null

    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun onBackPressed() {
        // While the cash button is visible, it takes over the back press entirely. The activity
        // finishes only if the listener reports success; otherwise the screen stays as it is.
        if (cashButtonLayout?.cashButtonVisibility == true) {
            cashButtonLayout?.onBackPressed(object : ICashButtonBackPressedListener {
                override fun onBackPressed(isSuccess: Boolean) {
                    if (isSuccess) {
                        finish()
                    }
                }
            })
        } else {
            // navigateUp returns false at the graph's start destination, and only then does the
            // default back behavior run.
            if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomNav = binding.bottomNav
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Links the bottom bar and the controller, so tapping a tab navigates and navigating
        // elsewhere updates the selected tab.
        NavigationUI.setupWithNavController(bottomNav, navController)
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(
            NavDestinationChangedListener(this)
        )

        val adBanner = AdUnit.BannerUnit.BannerMobonUnit
        val adProviders = mutableListOf(AdProvider.ADMOB, AdProvider.MOBON)
        val interstitialLoader = InterstitialLoader(this, adBanner, adProviders)
        interstitialLoader.showNext()
        viewModel.actionSyncHistory.observe(this, SyncHistoryObserver(this))
        CashButtonLayout.init(
            this@NewMainActivity,
            object : ICashButtonCallback {
                override fun onSuccess(view: CashButtonLayout) {
                    this@NewMainActivity.cashButtonLayout = view
                }

            },
        )
        // In a plus of contexts, the right operand wins for the same key. So an exception handler
        // already present in coroutineContext would replace this one.
        launch(CoroutineErrorHandler() + coroutineContext) {
            viewModel.syncHistoryVersion()
        }
    }
    /**
     * Handles a failed sync by printing the stack trace only. Nothing is retried or shown to the
     * user.
     */
    private class CoroutineErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles the toolbar Up action with the same controller, falling back to the superclass when
     * nothing is left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_new_main

}
