/*
 * Lets the user search for a region and pick it from a list. onRecyclerReady opens the search view
 * and routes its queries to RegionSearchQueryListener. It then ties the view model to the
 * lifecycle, subscribes RegionListObserver to its region list and requests that list.
 * createAdapter makes a RegionAdapter whose clicks open SelectRegionConfirmDialog.
 */
package com.selmerex.koreamapv2.ui.activity

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.databinding.ActivitySelectRegionBinding
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.history.adapter2.RegionAdapter
import app.ui.listener.RegionListObserver
import app.ui.listener.RegionSearchQueryListener
import app.ui.listener.SelectRegionConfirmDialog
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.SelectRegionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout must inflate a ActivitySelectRegionBinding, because onRecyclerReady casts the binding to it.
 */
class SelectRegionActivity : BaseListActivity<ActivitySelectRegionBinding, BaseAdapter>() {

    companion object{
        const val DEFAULT_CODE = 0
    }

    val viewModel : SelectRegionViewModel by viewModel()

    override fun onRecyclerReady(){
        val mSearchView : SearchView = (binding as ActivitySelectRegionBinding).searchView
        // Not iconified means the search field starts expanded instead of as an icon.
        mSearchView.isIconified = false
        mSearchView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mSearchView.setOnQueryTextListener(RegionSearchQueryListener(this))
        val searchBinding = binding as ActivitySelectRegionBinding
        lifecycle.addObserver(viewModel)
        // The observer is attached before getSelectRegionList is called, so the list it loads is
        // delivered to it.
        viewModel.selectRegionList.observe(this,
            RegionListObserver(this)
        )
        viewModel.getSelectRegionList()
    }

    override fun createAdapter() : BaseAdapter{
        return RegionAdapter().apply {
            onRegionClick = SelectRegionConfirmDialog(this@SelectRegionActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_region
    }
}
