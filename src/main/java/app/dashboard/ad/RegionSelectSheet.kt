/*
 * Bottom sheet that shows details for the LocalRegion passed in its arguments under "key_region".
 * onCreateView inflates the binding, hands it both view models and the lifecycle owner, and
 * observes navigation events. onActivityCreated runs after onCreateView, so binding is ready when
 * it binds the region, registers the regionInfo observer and asks for the region info. Both view
 * models are created lazily, on first access in onCreateView.
 */
package app.dashboard.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomFragmentNewSelectRegionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmerex.koreamapv2.renew.viewmodel.main.NewMainViewModel
import com.selmerex.koreamapv2.renew.viewmodel.main.NewSelectRegionViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegionSelectSheet : BottomSheetDialogFragment() {

    // Scoped to this fragment's own view model store
    val regionViewModel: NewSelectRegionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NewSelectRegionViewModel>(owner = { ViewModelOwner.from(this, this) })
    }

    // Shared with the hosting activity
    private val mainViewModel : NewMainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NewMainViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding : BottomFragmentNewSelectRegionBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (arguments?.getSerializable("key_region") as? LocalRegion)?.run {
            // Inside run, this is the LocalRegion. A missing argument or one of another type skips
            // binding and loading.
            binding.localRegion = this
            regionViewModel.regionInfo.observe(this@RegionSelectSheet, RegionInfoObserver(this@RegionSelectSheet))
            regionViewModel.getRegionInfo(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = BottomFragmentNewSelectRegionBinding.inflate(inflater).apply {
            selectRegionViewModel = regionViewModel
            mainViewModel = this@RegionSelectSheet.mainViewModel
            // Lets data-binding expressions in the layout observe LiveData from the view models.
            lifecycleOwner = this@RegionSelectSheet
        }

        // Uses the fragment, not its view, as lifecycle owner for this observer.
        regionViewModel.appNavigator.observe(this@RegionSelectSheet, SettingDialogResultObserver(this@RegionSelectSheet))
        
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
