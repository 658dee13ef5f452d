/*
 * Shows the regions of one sido with their fill colour, reading its navigation arguments by hand
 * the way generated safe-args code does. It binds two view models. Its own select view model loads
 * the region list for the sido code. The fill-colour view model, shared with the host activity,
 * holds the chosen regions and colours.
 */
package com.selmerex.koreamapv2.renew.ui.region.fragment

import app.databinding.FragmentNewRegionFillColorSelectBinding
import app.region.fillcolor.listener.NewRegionFillColorSelectFragmentArgs
import app.region.fillcolor.listener.RegionListObserver
import app.region.fillcolor.listener.SelectColorClickListener
import app.region.ui.action.BindingFragment
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorSelectViewModel
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Random

class NewRegionFillColorSelectFragment: BindingFragment<FragmentNewRegionFillColorSelectBinding>() {

    val selectViewModel: NewRegionFillColorSelectViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<NewRegionFillColorSelectViewModel>() }
    val viewModel: NewRegionFillColorViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<NewRegionFillColorViewModel>() }

    override fun getLayoutId(): Int = R.layout.fragment_new_region_fill_color_select

    override fun loadData() {
        // Arguments are required, and select_sido_code must be present and non-null or an
        // IllegalArgumentException is thrown. The colour and region code are optional and become
        // null when absent.
        val bundle = arguments!!
        bundle.classLoader = NewRegionFillColorSelectFragmentArgs::class.java.classLoader
        val __safe_args_keys = bundle.keySet()
        if (!__safe_args_keys.contains("select_sido_code")) {
            throw IllegalArgumentException("Required argument \"select_sido_code\" is missing and does not have an android:defaultValue")
        }
        val sidoCode = bundle.getString("select_sido_code")
            ?: throw IllegalArgumentException("Argument \"select_sido_code\" is marked as non-null but was passed a null value.")
        val selectColor = if (__safe_args_keys.contains("select_color")) bundle.getString("select_color") else null
        val selectRegionCode = if (__safe_args_keys.contains("select_region_code")) bundle.getString("select_region_code") else null

        binding.titleView.text = AppUtils.getRegionNameByCode(sidoCode)
        binding.colorImageView.setOnClickListener(SelectColorClickListener(this))
        binding.setFillColorViewModel(viewModel)
        binding.setSelectViewModel(selectViewModel)
        binding.lifecycleOwner = this

        selectViewModel.regionList.observe(this, RegionListObserver(this))
        // A region code passed at launch is added to the selection and also kept as the disabled
        // region code.
        if (selectRegionCode != null) {
            viewModel.addRegion(selectRegionCode)
            viewModel.disableRegionCode = selectRegionCode
        }
        selectViewModel.setSidoCode(sidoCode)
        // A non-empty passed colour is added first. Only if the shared view model still has no
        // colour for this sido is a random one used. That value is in 0..0xFFFFFF and is
        // zero-padded to six hex digits, so 255 gives "#0000ff".
        if (selectColor != null && selectColor.length > 0) {
            viewModel.addSelectColor(sidoCode, selectColor)
        }
        if (!viewModel.isSelectColor(sidoCode)) {
            viewModel.addSelectColor(sidoCode, String.format("#%06x", Random().nextInt(0xFFFFFF + 1)))
        }
        // Loading runs last, after the sido code, region and colour are in place.
        selectViewModel.loadRegionForSidoCode()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
