/*
 * Shows the visited-region list in a BaseListActivity screen with a ActivityMyVisitedRegionBinding
 * layout. onRecyclerReady installs the toolbar, ties the view model to the activity lifecycle,
 * subscribes MyVisitedRegionListObserver to the view model's list and then asks for every visited
 * region. createAdapter builds the VisitedRegionAdapter, whose region clicks go to a delete
 * confirmation.
 */
package com.selmerex.koreamapv2.ui.activity

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityMyVisitedRegionBinding
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.history.adapter2.VisitedRegionAdapter
import app.ui.listener.DeleteRegionConfirmListener
import app.ui.listener.MyVisitedRegionListObserver
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.MyVisitedRegionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists visited regions. The layout from getLayoutId must inflate a ActivityMyVisitedRegionBinding,
 * because onRecyclerReady casts the binding to it.
 */
class MyVisitedRegionActivity : BaseListActivity<ActivityMyVisitedRegionBinding, BaseAdapter>() {

    companion object{
        const val DEFAULT_CODE = 0
    }

    val viewModel : MyVisitedRegionViewModel by viewModel()

    public override fun onRecyclerReady() {
        val toolbar : Toolbar = (binding as ActivityMyVisitedRegionBinding).title
        setSupportActionBar(toolbar)
        setupToolbar(R.string.title_my_visited_region)
        lifecycle.addObserver(viewModel)
        // The observer is subscribed before the load request below, so it is in place when the
        // list arrives.
        viewModel.myVisitRegionList.observe(this,
            MyVisitedRegionListObserver(this)
        )
        viewModel.selectAllVisitRegion()
    }

    public override fun createAdapter(): BaseAdapter {
        return VisitedRegionAdapter().apply{
            onRegionClick = DeleteRegionConfirmListener(this@MyVisitedRegionActivity)
        }
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem) : Boolean{
        when(menuItem.itemId){
            // The toolbar's home button acts as back and is reported as handled; other items go to
            // the superclass.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_visited_region
    }
}
