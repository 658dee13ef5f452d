package com.selmerex.koreamapv2.renew.viewmodel.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.region.error.RegionCodeNotFoundException
import app.renew.repository.NewHistoryRepository
import app.region.ui.action.RegionAction as AppAction
import app.util.AppUtils
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryList
import com.selmerex.koreamapv2.renew.vo.IListable
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 사용자가 작성한 기록 리스트를 관리하는 뷰모델
 *
 * @property historyRepository 기록 리포지토리
 * @property _historyList 기록 리스트
 * @property historyList 기록 리스트(Read only)
 * @property _region 지역
 * @property region 지역(Read only)
 * @constructor Create empty New history list view model
 */
class NewHistoryListViewModel(private val historyRepository: NewHistoryRepository) :
    NewBaseViewModel() {

    // 기록 리스트
    private val _historyList = MutableLiveData<List<IListable>>()

    // 기록 리스트(Read only)
    val historyList: LiveData<List<IListable>>
        get() = _historyList

    // 지역
    private val _region = MutableLiveData<LocalRegion>()

    // 지역(Read only)
    val region: LiveData<LocalRegion> = _region

    /**
     * On click history
     *
     * @param item 기록
     */
    fun onClickHistory(item: HistoryList) {
        // Navigation is posted with only the history key; the detail screen loads the rest itself.
        appNavigator.postValue(AppAction.HistoryAction.Detail(item.historyKey))
    }

    /**
     * Set region
     *
     * @param region 지역
     */
    fun setRegion(region: LocalRegion) {
        // Posted, not set, so region.value may still be stale if getHistoryList runs immediately
        // after this call.
        _region.postValue(region)
    }

    /**
     * Get history list
     *
     */
    suspend fun getHistoryList() {
        withContext(Dispatchers.IO) {
            // Throws RegionCodeNotFoundException when no region has been set yet.
            val region = _region.value?.code
                ?: throw RegionCodeNotFoundException(this@NewHistoryListViewModel.javaClass)

            val listByRegion =
                historyRepository.getHistoryListFilterRegionCode(region)

            val list = listByRegion.map {
                val historyKey = it.history_key
                val memo = it.memo
                val images = it.images
                // Builds "<start> ~ <end>", with both dates formatted by
                // AppUtils.formatDateKorean.
                val dateStr =
                    "${AppUtils.formatDateKorean(it.start_date)} ~ ${
                        AppUtils.formatDateKorean(
                            it.end_date
                        )
                    }"

                HistoryList(
                    historyKey,
                    it.title,
                    memo,
                    dateStr,
                    images,
                    HistoryList.Region(it.region_code, it.region_name),
                )
            }.toMutableList()
            // Posted because this runs on an IO thread. An empty result still replaces the
            // previous list.
            _historyList.postValue(list)
        }
    }

}
