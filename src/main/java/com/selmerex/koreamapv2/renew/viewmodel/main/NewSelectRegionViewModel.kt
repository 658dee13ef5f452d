/*
 * Builds a RegionInfo for one region from its fill colour and its number of history entries, and
 * turns clicks into RegionAction events posted to appNavigator. onClickColor needs a RegionInfo
 * that getRegionInfo has already posted. Until then, it posts null. The two history clicks also
 * post null when they are passed a null region.
 */
package com.selmerex.koreamapv2.renew.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.region.ui.action.RegionAction
import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import com.selmerex.koreamapv2.renew.vo.RegionInfo
import kotlinx.coroutines.launch

class NewSelectRegionViewModel(
    private val historyRepository: NewHistoryRepository
) : NewBaseViewModel() {

    private val _regionInfo = MutableLiveData<RegionInfo>()

    val regionInfo: LiveData<RegionInfo> get() = _regionInfo


    fun onClickColor() {
        appNavigator.postValue(
            _regionInfo.value?.run {
                RegionAction.SelectAction.Color(code, selectColor)
            }
        )
    }

    fun onClickHistoryWrite(region: LocalRegion?) {
        appNavigator.postValue(region?.run { RegionAction.HistoryAction.Create(region) })
    }

    fun onClickShowHistoryList(region: LocalRegion?) {
        appNavigator.postValue(region?.run { RegionAction.HistoryAction.List(region) })
    }

    /**
     * The query runs in viewModelScope, so the result arrives later through postValue. For
     * example, a region with three histories gets writeHistoryCount 3 and the status Noting.
     */
    fun getRegionInfo(region: LocalRegion) {
        viewModelScope.launch {
            val histories = historyRepository.getHistoryListFilterRegionCode(region.code)
            val result = RegionInfo(
                name = region.name,
                engName = region.nameEng,
                code = region.code,
                selectColor = region.fillColor,
                writeHistoryCount = histories.size,
                regionStatus = when {
                    histories.size == 0 -> {
                        // With no histories, an empty colour string or exactly lowercase "#ffffff"
                        // gives NeedFillColor. A null colour fails both tests, because null
                        // isEmpty() == true is false, so a null colour and any other colour give
                        // NeedWriteHistory.
                        if (region.fillColor?.isEmpty() == true || region.fillColor == "#ffffff")
                            RegionInfo.RegionStatus.NeedFillColor
                        else if (histories.size == 0) RegionInfo.RegionStatus.NeedWriteHistory
                        else RegionInfo.RegionStatus.Noting
                    }
                    histories.size == 0 -> RegionInfo.RegionStatus.NeedWriteHistory
                    else -> RegionInfo.RegionStatus.Noting
                }
            )
            _regionInfo.postValue(result)
        }
    }
}
