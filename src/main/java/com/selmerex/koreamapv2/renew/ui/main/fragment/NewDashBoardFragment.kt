/*
 * Runs the dashboard screen: it sends the view model's header data to a DashboardHeaderObserver,
 * then, in one coroutine, loads the history list and starts a native ad request. Each ad result
 * reaches the listener and is handed to a DashboardAdLoadTask, which runs in its own coroutine on
 * the fragment's context. Ad loading starts only after getHistoryList returns.
 */
package com.selmerex.koreamapv2.renew.ui.main.fragment

import app.databinding.FragmentNewDashboardBinding
import app.ads.AdmobLoader as AdConfig
import app.ads.NativeAdLoader
import app.region.ui.action.BindingFragment
import app.dashboard.ad.DashboardAdLoadTask
import app.dashboard.ad.DashboardHeaderObserver
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.main.NewDashBoardViewModel
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewDashBoardFragment : BindingFragment<FragmentNewDashboardBinding>() {
  companion object {
    private const val DEFAULT_INDEX = 0
  }

  private val dashBoardViewModel: NewDashBoardViewModel by viewModel()

  var adHelper: UnifiedNativeAd? = null

  override fun getLayoutId(): Int {
    return R.layout.fragment_new_dashboard
  }

  override fun loadData() {
    // The fragment is the lifecycle owner, so header updates arrive only while it is at least
    // started, and the observer is dropped when it is destroyed.
    dashBoardViewModel.headerData.observe(this@NewDashBoardFragment, DashboardHeaderObserver(this))
    // Both steps share this coroutine, so the history call finishes before the ad loader is built.
    launch(coroutineContext) {
      dashBoardViewModel.getHistoryList()

      val adLoader = NativeAdLoader(
        requireContext(),
        AdConfig.AdUnit.FullscreenUnit.FullscreenMobonUnit,
        mutableListOf(
          AdConfig.AdProvider.MOBON,
          AdConfig.AdProvider.ADMOB,
        ),
        listener = { result ->
          // launched on this ad-loading coroutine's scope, with the fragment's context
          launch(
            this@NewDashBoardFragment.coroutineContext,
            block = { DashboardAdLoadTask(action = result, fragment = this@NewDashBoardFragment).run() }
          )
        },
      )
      // Only starts the request; results come back later through the listener above.
      adLoader.loadNext()
    }
  }
}
