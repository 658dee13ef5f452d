/*
 * Lists the regions the user has visited in a vertical RecyclerView fed by the view model's
 * visitedList. The list is loaded in a coroutine when the screen opens. It is reloaded when an
 * activity result with request code 501 comes back as RESULT_OK. Tapping a row opens a
 * RegionSelectSheet carrying that row's localRegion.
 */
package com.selmerex.koreamapv2.renew.ui.myinfo.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel
import app.databinding.ActivityNewVisitHistoryBinding
import app.dashboard.ad.RegionSelectSheet
import app.myinfo.actions.VisitHistoryBackClickListener
import app.myinfo.actions.VisitHistoryListObserver
import app.region.ui.action.BindingActivity
import app.ui.visithistory.VisitHistoryAdapter
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewVisitHistoryActivity : BindingActivity<ActivityNewVisitHistoryBinding>(),
    VisitHistoryAdapter.OnItemClickListener{

    override fun getLayoutId() = R.layout.activity_new_visit_history
    private val viewModel: NewMyInfoViewModel by viewModel()
    /**
     * Both arguments are this activity, which also implements the adapter's OnItemClickListener.
     * The adapter is built on its first use in onCreate.
     */
    val adapterLazy = lazy {
        VisitHistoryAdapter(this, this)
    }
    private val adapter by adapterLazy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.let {
            it.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.recycler.adapter = adapter
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(VisitHistoryBackClickListener(this))
        // Registered before the load below starts, so the loaded list reaches the observer.
        viewModel.visitedList.observe(this, VisitHistoryListObserver(this))

        // 방문 지역 목록 로드
        launch(coroutineContext) {
            viewModel.loadRegions()
        }
    }

    override fun onItemClick(item: VisitHistoryList) {
        val tmp = item.localRegion
        val regionSelectSheet = RegionSelectSheet()

        val bundle = Bundle().apply {
            // putSerializable requires localRegion's type to be Serializable, and the sheet must
            // read it back under this same key.
            putSerializable("key_region", tmp)
        }
        regionSelectSheet.arguments = bundle
        regionSelectSheet.show(supportFragmentManager, "NewSelectRegionBottomFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass. Request 501 with RESULT_CANCELED, or RESULT_OK for another
        // request, leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 501) {
            // 변경사항이 있을 경우 다시 로드
            launch(coroutineContext) {
                viewModel.loadRegions()
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
