/*
 * Keeps one mutable RegionDetail for the region detail screen, holding the selected region and its
 * fill color. getRegionColor reads the region's document under the user's tag, sets the color on
 * the same object and posts it back so observers update. The setters change fields in place
 * without notifying observers.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.model.SelectRegion
import app.data.callbacks.FillColorCallback
import app.data.callbacks.RegionRepository
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import com.selmerex.koreamapv2.vo.RegionDetail
import com.google.android.gms.tasks.TaskExecutors

class RegionDetailViewModel(private val regionRepository: RegionRepository) : BaseViewModel() {

    /**
     * Starting with an empty RegionDetail keeps the value non-null, so the setters below have an
     * object to change.
     */
    private val _data: MutableLiveData<RegionDetail> = MutableLiveData<RegionDetail>().apply {
        setValue(RegionDetail())
    }

    val data: LiveData<RegionDetail>
        get() = _data

    val dataValue: RegionDetail?
        get() = _data.value

    fun getRegionColor(code: String) {
        regionRepository.helper.firestore.collection("regions/${regionRepository.helper.tag}/region")
            .document(code)
            .get()
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                FillColorCallback(
                    {
                        val releaseData = _data.value
                        releaseData?.apply { this.selectColor = it }
                        _data.postValue(releaseData)
                    }
                ))
    }

    /*데이터 getter 및 setter 모음*/
    fun setSelectColor(color:String){
         // The field is changed in place without setValue, so observers see it only on the next
         // post.
         _data.value?.apply {
             this.selectColor = color
         }
    }

    fun setSelectRegion(selectRegion: SelectRegion) {
        _data.value?.apply {
            this.selectRegion = selectRegion
        }
    }

    fun getSelectRegion(): SelectRegion? {
        return data.value?.selectRegion
    }

    fun getSelectColor(): String? {
        return data.value?.selectColor
    }


}
