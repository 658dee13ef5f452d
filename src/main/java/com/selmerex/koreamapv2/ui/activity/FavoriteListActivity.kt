/*
 * Lists favorite history entries through a FavoriteAdapter. Once the recycler is ready, it sets up
 * the toolbar, ties the view model to the lifecycle, and wires back navigation and
 * swipe-to-refresh to listeners that receive this activity. It then subscribes observers to the
 * view model's favorite list and loading state, shows loading and requests the data, so results
 * and loading changes come back through those observers.
 */
package com.selmerex.koreamapv2.ui.activity

import android.view.MenuItem

import app.databinding.ActivityFavoriteListBinding
import app.history.adapter2.FavoriteAdapter
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.ui.listener.FavoriteBackClickListener
import app.ui.listener.FavoriteListObserver
import app.ui.listener.FavoriteLoadingObserver
import app.ui.listener.FavoriteRefreshListener

import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.FavoriteHistoryViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteListActivity : BaseListActivity<ActivityFavoriteListBinding, BaseAdapter>() {

    /**
     * Koin's viewModel delegate scopes this instance to the activity, so it survives configuration
     * changes.
     */
    val viewModel3 : FavoriteHistoryViewModel by viewModel()

    override fun createAdapter(): BaseAdapter = FavoriteAdapter()

    override fun getLayoutId(): Int = R.layout.activity_favorite_list

    override fun onRecyclerReady() {
        // The cast requires the layout from layoutId2 to produce a ActivityFavoriteListBinding. Any other
        // binding type throws ClassCastException here.
        with(binding as ActivityFavoriteListBinding) {
            setSupportActionBar(toolbar)
            setupToolbar(R.string.title_favorite_list)

            // Registering the view model as a lifecycle observer lets it react to this activity's
            // lifecycle events.
            lifecycle.addObserver(viewModel3)

            toolbar.setNavigationOnClickListener(
                FavoriteBackClickListener(this@FavoriteListActivity))
            swipeRefreshLayout.setOnRefreshListener(
                FavoriteRefreshListener(this@FavoriteListActivity))

            with(viewModel3){
                favoriteList.observe(this@FavoriteListActivity,
                    FavoriteListObserver(this@FavoriteListActivity))
                loading.observe(this@FavoriteListActivity,
                    FavoriteLoadingObserver(this@FavoriteListActivity))
            }

            // Loading is shown before the request starts, and FavoriteLoadingObserver receives the
            // later loading changes.
            showLoading()
            viewModel3.getFavoriteHistory()
        }
    }

    /**
     * The toolbar home item acts like the back button, and other items fall through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
