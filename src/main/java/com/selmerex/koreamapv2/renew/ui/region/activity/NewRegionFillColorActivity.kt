/*
 * Runs the region fill-colour screen. It makes the toolbar the action bar and ties it to the
 * navigation host. It wires the shared view model's loading state and the update button to
 * listeners. When started with a region code, it opens the select screen at once. It also takes
 * colour picker results and stores them, as hex strings, in the shared view model under the select
 * fragment's current sido code.
 */
package com.selmerex.koreamapv2.renew.ui.region.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.ActivityNewRegionFillColorBinding
import app.region.ui.action.BindingActivity
import app.ui.region.listener.RegionFillColorLoadingObserver
import app.ui.region.listener.RegionFillColorSaveClickListener
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorSelectFragment
import com.selmerex.koreamapv2.renew.viewmodel.region.NewRegionFillColorViewModel
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewRegionFillColorActivity : BindingActivity<ActivityNewRegionFillColorBinding>(), ColorPickerDialogListener {

    /**
     * Koin resolves this on first access, scoped to this activity. The select fragment gets the
     * same instance as its shared view model, so colours added here show up there.
     */
    val viewModel: NewRegionFillColorViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<NewRegionFillColorViewModel>() }

    override fun getLayoutId(): Int = R.layout.activity_new_region_fill_color

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment


        val navController = navHostFragment.navController
        val topLevelDestinations = HashSet<Int>()
        // The innermost start destination of the graph is the only top-level destination
        var tempGraph: NavDestination? = navController.graph
        // Each graph's start destination may itself be a nested graph, so the loop keeps
        // descending until it reaches a plain destination.
        while (tempGraph is NavGraph) {
            val temp = tempGraph as NavGraph
            tempGraph = temp.findNode(temp.startDestination)
        }
        topLevelDestinations.add(tempGraph!!.id)
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).build()
        NavigationUI.setupActionBarWithNavController(
            this, navController, appBarConfiguration
        )

        viewModel.showLoading.observe(this, RegionFillColorLoadingObserver(this))
        binding.btnUpdate.setOnClickListener(RegionFillColorSaveClickListener(this))

        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.shape_round_corner))
            .build()
        // Only the top-left corner is rounded; the other corners keep the default shape.
        binding.btnUpdate.shapeAppearanceModel = shapeAppearanceModel

        // A non-empty region code skips the main screen and goes straight to the select screen.
        // The first two characters become the sido code, so "AB123" gives "AB", and the code must
        // be at least two characters long. The previous colour may be null and is passed on as it
        // is.
        val regionCode = intent?.getStringExtra("param_select_region_code")
        if (regionCode != null && regionCode.length > 0) {
            val selectColor = intent?.getStringExtra("param_prev_select_color")
            val controller = findNavController(R.id.nav_host_fragment)
            val sidoCode = regionCode.substring(0, 2)
            val args = Bundle()
            args.putString("select_region_code", regionCode)
            args.putString("select_color", selectColor)
            args.putString("select_sido_code", sidoCode)
            controller.navigate(R.id.action_from_main_to_select_with_region_code, args, null)
        }
    }

    /**
     * Every select fragment under the nav host gets the picked colour. An 8-digit hex string drops
     * its leading alpha pair, so 0xFF3366CC gives "ff3366cc" and then "#3366cc". Shorter strings
     * just get "#" with no padding. A sido code that is not set yet stores the colour under an
     * empty string, and invalidateAll makes the binding re-read its view models.
     */
    override fun onColorSelected(color: Int, colorInt: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments
        for (fragment in fragments) {
            val actualFragment = fragment as Fragment
            if (actualFragment is NewRegionFillColorSelectFragment) {
                val selectFragment = actualFragment as NewRegionFillColorSelectFragment
                var hexColor = Integer.toHexString(colorInt)
                val len = hexColor.length
                val newColor = if (len == 8) {
                    "#" + hexColor.substring(2)
                } else {
                    "#$hexColor"
                }
                selectFragment.viewModel.addSelectColor(selectFragment.selectViewModel.sidoCode.value ?: "", newColor)
                selectFragment.binding.invalidateAll()
            }
        }
    }

    /**
     * The nav controller handles Up and returns false when there is nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment)
            .navigateUp()
    }


    override fun onDialogDismissed(color: Int) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
