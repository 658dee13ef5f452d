/*
 * Shows one history record, chosen by the EXTRA_HISTORY_KEY extra, in a horizontal ViewPager2,
 * with an options menu for edit and delete. onCreate connects the pager, a page listener and an
 * observer of the view model's appNavigator, binds the layout, starts a banner ad and then
 * launches loadHistoryDetail. Edit posts an Edit action with the loaded record's key to
 * appNavigator. Delete asks for confirmation, deletes in a coroutine, sets RESULT_OK and goes
 * back. A RESULT_OK return for request code 701 starts a refresh of the view model.
 */
package com.selmerex.koreamapv2.renew.ui.history.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel
import app.databinding.ActivityNewHistoryDetailBinding
import app.ads.BannerAdLoader
import app.ads.AdmobLoader.AdProvider
import app.ads.AdmobLoader.AdUnit
import app.ui.dialog.showAlertDialog as showDialog
import app.history.adapter.HistoryDetailAdapter
import app.history.listeners.HistoryDetailPageListener
import app.history.listeners.HistoryDetailResultObserver
import app.region.ui.action.BindingActivity
import app.region.ui.action.RegionAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewHistoryDetailActivity : BindingActivity<ActivityNewHistoryDetailBinding>() {

    private val viewModel: NewHistoryDetailViewModel by viewModel()

    /**
     * The adapter is lazy, so it is first built, with the view model, when onCreate assigns it to
     * the pager.
     */
    val adapter: HistoryDetailAdapter by lazy { HistoryDetailAdapter(viewModel) }

    override fun getLayoutId(): Int = R.layout.activity_new_history_detail

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_new_history_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_edit -> {
                // Nothing is posted while historyDetail has no value or its key is null, for
                // example before loading has finished.
                viewModel.historyDetail.value?.key?.let {
                    viewModel.appNavigator.postValue(RegionAction.HistoryAction.Edit(it))
                }
            }
            R.id.action_delete -> {
                showDialog {
                    this.setMessage(R.string.dialog_message_history_detail_delete)
                    this.setPositiveButton(R.string.dialog_btn_delete) { _, _ ->
                        viewModel.historyDetail.value?.key?.let {
                            launch {
                                viewModel.deleteHistoryDetail(it)

                                // The result is set only after deleteHistoryDetail returns, so
                                // RESULT_OK is reported only when the delete call did not throw.
                                setResult(Activity.RESULT_OK)
                                onBackPressed()
                            }
                        }
                    }
                    this.setNegativeButton(R.string.dialog_btn_cancel) { dialog, _ -> dialog.dismiss() }
                }
            }
        }

        // Returns true for every item, including ids not matched above.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras, none of the setup below runs: no adapter, no binding and no load.
        intent?.extras?.let {
            // A missing history key throws and ends creation, while a missing user id is passed on
            // as null.
            val historyKey = it.getString("EXTRA_HISTORY_KEY") ?: throw RuntimeException("not found history key from HistoryDetail")
            val userId = it.getString("EXTRA_USER_ID")

            binding.viewPager.apply {
                adapter = this@NewHistoryDetailActivity.adapter
                orientation = ViewPager2.ORIENTATION_HORIZONTAL

                registerOnPageChangeCallback(HistoryDetailPageListener(this@NewHistoryDetailActivity))

                this@NewHistoryDetailActivity.viewModel.appNavigator.observe(this@NewHistoryDetailActivity, HistoryDetailResultObserver(this@NewHistoryDetailActivity))
            }

            binding.apply {
                setSupportActionBar(toolbar)
                viewModel = this@NewHistoryDetailActivity.viewModel
                lifecycleOwner = this@NewHistoryDetailActivity

                BannerAdLoader(
                    this@NewHistoryDetailActivity,
                    bannerContainer,
                    AdUnit.NativeUnit.NativeAdmobUnit,
                    mutableListOf(AdProvider.ADMOB)
                ).loadBanner()
            }

            launch {
                viewModel.loadHistoryDetail(historyKey, userId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK, and any request code other than 701, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                701 -> {
                    launch {
                        viewModel.refresh()
                    }
                }
            }
        }
    }

    companion object {
        const val defaultId = 0
    }
}
