/*
 * Holds the gallery items for the screen. setImageUrlList uses postValue, so it can be called from
 * a background thread, and observers receive the list later on the main thread.
 */
package com.selmerex.koreamapv2.renew.viewmodel.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.CommonGallery

class GalleryViewModel : NewBaseViewModel() {

    private val _imageUrlList = MutableLiveData<List<CommonGallery>>()
    val imageUrlList: LiveData<List<CommonGallery>> get() = _imageUrlList

    fun setImageUrlList(list: List<CommonGallery>) {
        _imageUrlList.postValue(list)
    }

}
