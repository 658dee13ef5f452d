/*
 * Edits one region's detail, its selected region and its color, and shows them through data
 * binding from the view model. setupViews takes a MapRegion from the launching intent and turns it
 * into a SelectRegion. It loads the saved color when the region has a code, and wires listeners
 * for closing, changing the region, picking a color and saving. Results come back through
 * onColorSelected from the color picker and onActivityResult from a region picker. Each stores the
 * value in the view model and then calls bindSelectedRegion so the layout shows it.
 */
package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.google.android.material.snackbar.Snackbar
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.RegionDetailViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import app.util.getRegionNameForCode
import app.util.loadTestBanner
import app.databinding.ActivityRegionDetailBinding
import app.ui.base.BaseBindingActivity
import app.history.model.SelectRegion
import app.ui.listener.ColorPickerClickListener
import app.ui.listener.RegionChangeClickListener
import app.ui.listener.RegionDetailCloseClickListener
import app.ui.listener.RegionDetailObserver
import app.ui.listener.RegionDetailSaveClickListener
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionDetailActivity : BaseBindingActivity<ActivityRegionDetailBinding>(),ColorPickerDialogListener{

    /**
     * Ends false when the intent carried region detail data and true when it did not; setupViews
     * sets it.
     */
    var firstLoad = true
    companion object{
        const val DEFAULT_CODE = 0
    }

    val viewModel : RegionDetailViewModel by viewModel()

    /**
     * Pushes the view model's current value into the binding again; it is called after each change
     * to the selection or color.
     */
    fun bindSelectedRegion(){
        binding.regionDetail = viewModel.dataValue
    }

    override fun onColorSelected(requestCode: Int, color: Int) {
        if (requestCode == 33){
            // drop the alpha byte of an ARGB hex value
            val hex = Integer.toHexString(color)
            // For example, color 0xFF336699 gives "ff336699", which has eight digits, so the first
            // two are dropped to give "#336699"; a shorter string only gets a "#" prefix.
            val hexColor = if (hex.length == 8){
                "#" + hex.substring(2)
            }else{
                "#$hex"
            }

            viewModel.setSelectColor(hexColor)
            bindSelectedRegion()
        }
    }

    override fun onDialogDismissed(value: Int) {

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing extra, or one of another type, becomes null through the safe cast, and then
        // nothing happens.
        if (requestCode == 301 && resultCode == Activity.RESULT_OK){
            val selectedRegion : SelectRegion? = data?.getSerializableExtra("key_select_region") as? SelectRegion

            selectedRegion?.let{
                val snackbarMessage = String.format(getString(R.string.message_select_region),it.name)
                Snackbar.make(binding.root,snackbarMessage,Snackbar.LENGTH_SHORT).show()
                viewModel.setSelectRegion(it)
                bindSelectedRegion()
            }
        }
    }

    public override fun onDestroy(){
        super.onDestroy()
        binding.adView.destroy()
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem) : Boolean{
        when(menuItem.itemId){
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    public override fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            setupToolbar(R.string.title_region_detail)
            lifecycle.addObserver(viewModel)
            viewModel.data.observe(this@RegionDetailActivity,
                RegionDetailObserver(this@RegionDetailActivity)
            )

            firstLoad = false
            val regionDetail = intent.getSerializableExtra("key_region_detail_data") as? MapRegion
            regionDetail?.let{
                // A null code or name becomes an empty string; the third field is derived from the
                // code, and the fourth is left null.
                viewModel.setSelectRegion(SelectRegion(it.code ?: "", it.name ?: "", (it.code ?: "").getRegionNameForCode(), null))
                val code = it.code
                // a known region code means its saved color is loaded
                if (code != null) { firstLoad = false; viewModel.getRegionColor(code) }
            }
            if (regionDetail == null) { firstLoad = true }

            // The banner loads before the binding is refreshed; the ad view is destroyed in
            // onDestroy.
            loadTestBanner(adView)
            bindSelectedRegion()

            toolbar.setNavigationOnClickListener(RegionDetailCloseClickListener(this@RegionDetailActivity))
            layoutBottom.setOnClickListener(RegionChangeClickListener(this@RegionDetailActivity))
            layoutTop.setOnClickListener(ColorPickerClickListener(this@RegionDetailActivity))
            button.setOnClickListener(RegionDetailSaveClickListener(this@RegionDetailActivity))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region_detail
    }
}
