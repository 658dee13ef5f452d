/*
 * Loads the user's visited regions through RegionRepository, turns them into MyVisitedRegion items
 * and publishes the list through LiveData, and removes a region by its code.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.model.MyVisitedRegion
import app.data.callbacks.RegionRepository
import app.util.AppUtils
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel

class MyVisitedRegionViewModel(private val regionRepository: RegionRepository) : BaseViewModel() {

    private val _myVisitRegionList = MutableLiveData<List<MyVisitedRegion>>()
    val myVisitRegionList: LiveData<List<MyVisitedRegion>>
        get() = _myVisitRegionList


    /**
     * 사용자가 선택한 지역을 데이터에서 삭제합니다.
     */
    fun deleteRegion(code: String) {
        regionRepository.saveRegion(code)
    }

    /**
     * 사용자가 방문한 지역 코드를 name 코드로 구해서 가져옵니다.
     */
    fun selectAllVisitRegion() {
        regionRepository.getRegions {
            // Each stored region keeps its code and name, while sido is looked up from the code
            // through AppUtils.
            val regionlist =it.map {
                MyVisitedRegion(
                    code  = it.region_code,
                    sido = AppUtils.getRegionNameForCode(it.region_code),
                    name = it.region_name,
                )
            }



            // postValue is used because this runs inside the repository callback, which may not be
            // on the main thread.
            _myVisitRegionList.postValue(regionlist)
        }

    }
}
