package com.selmerex.koreamapv2.renew.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import app.region.ui.action.RegionAction

/**
 * 지역을 채색 한 다음에 뜨는 BottomSheetFragment의 ViewModel
 */
class AfterSelectColorViewModel : NewBaseViewModel() {

    /**
     * 사용자가 현재 탭한 지역
     */
    private val _region = MutableLiveData<LocalRegion>()
    val region: LiveData<LocalRegion>
        get() = _region

    /**
     * 기록 작성 이동 버튼을 탭했을 때
     * @see region
     */
    fun onClickWriteHistory(region: LocalRegion){
        // Navigates with the region passed in, not the one held in region.
        appNavigator.postValue(RegionAction.HistoryAction.Create(region))
    }

    /**
     * Fragment 에서 사용자가 현재 탭한 지역을 알 수 있게 하기 위해 사용
     * @see region
     */
    fun setRegion(localRegion: LocalRegion){
        // postValue delivers on the main thread later, so this works from any thread, but
        // region.value may still show the previous region right after the call.
        _region.postValue(localRegion)
    }
}
