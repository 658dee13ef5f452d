/*
 * Shows a bottom sheet bound to AfterSelectColorViewModel, whose navigation events go to
 * SelectRegionActionObserver. When the view loads, it looks up the region named by the
 * "key_select_region_code" argument in RegionCache and hands it to the view model. It then plays a
 * staged MotionLayout animation from start through middle and end to write.
 */
package app.dashboard.ad

import app.databinding.BottomFragmentAfterSelectColorBinding
import app.region.cache.RegionCache
import app.region.ui.action.BindingBottomSheet
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.main.AfterSelectColorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class AfterSelectColorFragment : BindingBottomSheet<BottomFragmentAfterSelectColorBinding>() {

    private val viewModel: AfterSelectColorViewModel by viewModel()

    override fun getLayoutId(): Int
        = R.layout.bottom_fragment_after_select_color

    override fun loadData() {
        binding.setViewModel(viewModel)
        // Data binding needs a lifecycle owner so that LiveData bound in the layout updates the
        // views.
        binding.lifecycleOwner = this
        viewModel.appNavigator.observe(this, SelectRegionActionObserver(this))

        (arguments?.getString("key_select_region_code") ?: "").let { regionCode ->
            val selectedRegion = RegionCache.regions.firstOrNull {
                it.code == regionCode
            }
            // When no cached region has the given code, setRegion is skipped.
            selectedRegion?.let {
                viewModel.setRegion(selectedRegion)
            }
        }

        // Waits 500 ms before animating. Each transitionToState is then awaited, so the three
        // states play one after another instead of cutting each other off.
        launch(coroutineContext) {
            delay(500)
            binding.motionLayout.apply {
                setTransition(R.id.start, R.id.middle)
                transitionToState(R.id.middle)
                awaitTransitionComplete(R.id.middle)
                transitionToState(R.id.end)
                awaitTransitionComplete(R.id.end)
                transitionToState(R.id.write)
                awaitTransitionComplete(R.id.write)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
