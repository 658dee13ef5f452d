/*
 * Hosts a navigation-graph editor for one history entry, with the toolbar bound to the
 * NavController and the activity itself receiving every destination change. In onCreate it starts
 * loading a rewarded ad, wires the toolbar, and attaches observers to the view model's
 * showLoading, editFinish and showRewardAD streams. It then reads an optional region and an
 * optional history key from the intent and passes them to the view model. Ad loading lives in the
 * companion and retries from the load callback whenever a load fails.
 */
package com.selmerex.koreamapv2.renew.ui.history.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.ActivityNewHistoryEditBinding
import app.region.ui.action.BindingActivity
import app.history.listeners.AdShowObserver
import app.history.listeners.EditDimObserver
import app.history.listeners.FinishOnSuccessObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewHistoryEditActivity : BindingActivity<ActivityNewHistoryEditBinding>(), NavController.OnDestinationChangedListener {
    /**
     * Public field reachable from Java without a getter; it holds the most recently created
     * RewardedAd, or null when App.showAd is false.
     */
    @JvmField
    var interstitialAd: RewardedAd? = null

    val viewModel: NewHistoryEditViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_new_history_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view setup, so the ad request is already in flight while the rest of
        // onCreate runs.
        loadInterstitialAd(this)

        binding.toolbar.apply {
            val navController = findNavController(R.id.nav_host_fragment)
            // AppBarConfiguration built from the graph treats the graph's start destination as top
            // level, so no up arrow is shown there.
            setupWithNavController(navController, AppBarConfiguration(navController.graph))
        }

        // Every later navigation step calls onDestinationChanged below.
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(this)

        viewModel.apply {
            showLoading.observe(this@NewHistoryEditActivity, EditDimObserver(this@NewHistoryEditActivity))
            editFinish.observe(this@NewHistoryEditActivity, FinishOnSuccessObserver(this@NewHistoryEditActivity))
            showRewardAD.observe(this@NewHistoryEditActivity, AdShowObserver(this@NewHistoryEditActivity))
        }

        // A missing extra, or one that is not a LocalRegion, becomes null through the safe cast,
        // and setRegion is then skipped.
        val paramRegion: LocalRegion? = intent?.getSerializableExtra("param_select_region") as? LocalRegion
        val historyKey = intent?.getStringExtra("param_history_key")

        if (paramRegion != null) {
            viewModel.setRegion(paramRegion)
        }

        // A null or empty key skips the fetch entirely; otherwise getHistory runs inside a
        // coroutine.
        if (!historyKey.isNullOrEmpty()) {
            launch(coroutineContext) {
                viewModel.getHistory(historyKey)
            }
        }
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only destinations other than step_title get the custom back icon; on step_title the icon
        // chosen by setupWithNavController stays.
        if (destination.id != R.id.step_title) binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_24px)

        // The keyboard is closed on each step change; with no focused view the token is null.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    // Starts a new load each time the previous one fails
    private val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        // Each failure builds a fresh RewardedAd through loadInterstitialAd, which replaces the
        // field with the new instance.
        override fun onRewardedAdFailedToLoad(p0: Int) {
            super.onRewardedAdFailedToLoad(p0)
            loadInterstitialAd(this@NewHistoryEditActivity)
        }
    }

    companion object {
        const val initialState = 0

        fun loadInterstitialAd(activity: NewHistoryEditActivity) {
            // When App.showAd is false, no request is made and interstitialAd is set to null.
            val ad = if (App.showAd) {
                RewardedAd(activity, "ca-app-pub-0000000000000000/0000000000")
                    .apply {
                        this.loadAd(AdRequest.Builder().build(), activity.adLoadCallback)
                    }
            } else {
                null
            }
            activity.interstitialAd = ad
        }
    }
}
