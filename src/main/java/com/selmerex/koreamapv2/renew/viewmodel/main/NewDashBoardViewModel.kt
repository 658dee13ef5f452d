/*
 * Builds the dashboard's history list and summary header from two repositories. getHistoryList
 * must run in a coroutine; it works on Dispatchers.Default and publishes with postValue, so
 * nothing is posted until both repository reads finish, and each call replaces the earlier values.
 */
package com.selmerex.koreamapv2.renew.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmerex.koreamapv2.renew.vo.DashboardHeader
import com.selmerex.koreamapv2.renew.vo.HistoryList
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 대시보드 화면의 ViewModel
 * @see NewBaseViewModel
 */
class NewDashBoardViewModel(
    private val historyRepository: NewHistoryRepository,
    private val regionRepository: NewRegionRepository
) : NewBaseViewModel() {

    /**
     * [HistoryList]의 LiveData
     * @see historyList
     * @see getHistoryList
     */
    private val _historyList = MutableLiveData<List<HistoryList>>()
    val historyList: LiveData<List<HistoryList>>
        get() = _historyList

    /**
     * [DashboardHeader]의 LiveData
     * @see headerData
     * @see getHistoryList
     */
    private val _headerData = MutableLiveData<DashboardHeader>()
    val headerData: LiveData<DashboardHeader>
        get() = _headerData


    /**
     * 기록 리스트를 받아오는 함수
     * 기록과 지역 정보를 파악해서 각각 [_historyList]와 [_headerData]로 넣어줌
     * @see _historyList
     * @see _headerData
     */
    suspend fun getHistoryList() {
        withContext(Dispatchers.Default) {
            // Each record becomes a HistoryList whose period text is its two Korean-formatted
            // dates joined by " ~ ", with the region code and name nested in HistoryList.Region.
            val value = historyRepository.getHistoryList(0L, null).map {
                HistoryList(
                    it.history_key,
                    it.title,
                    it.memo,
                    "${AppUtils.formatDateKorean(it.start_date)} ~ ${
                        AppUtils.formatDateKorean(
                            it.end_date
                        )
                    }",
                    it.images,
                    HistoryList.Region(it.region_code, it.region_name)
                )
            }
            // Keeps only the codes from selectAllRegionCode that no history entry uses; the header
            // reports how many there are.
            val visitedList = regionRepository.selectAllRegionCode().filter {
                value.count { region ->
                    region.region.regionCode == it
                } == 0
            }
            // Counts each region code once, so three histories spread over two regions give 2.
            val visitedCount = value.map {
                it.region.regionCode
            }.distinct().size

            // Groups by the first two characters of the code: for 1101, 1102 and 2101 the groups
            // are 11 (two) and 21 (one), so 11 wins. In a tie, the group met first is kept. An
            // empty list gives null, which the header shows as 없어요.
            val mostRegionCode = value.groupBy {
                it.region.regionCode.substring(0..1)
            }.maxByOrNull { it.value.size }?.key

            _historyList.postValue(
                value
            )

            _headerData.postValue(
                DashboardHeader(visitedCount,
                    mostRegionCode?.let {
                        AppUtils.getRegionNameByCode(it)
                    }?: "없어요",
                    value.size,
                    visitedList.size)
            )
        }
    }

}
