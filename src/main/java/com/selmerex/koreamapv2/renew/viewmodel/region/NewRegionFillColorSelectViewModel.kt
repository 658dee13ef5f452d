/*
 * Keeps a chosen province code and publishes the cached regions whose codes begin with it.
 * setSidoCode must run first, since before that the filter compares against null and posts an
 * empty list.
 */
package com.selmerex.koreamapv2.renew.viewmodel.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.region.cache.RegionCache
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.LocalRegion

class NewRegionFillColorSelectViewModel : NewBaseViewModel() {

    private val _sidoCode = MutableLiveData<String>()
    val sidoCode: LiveData<String> get() = _sidoCode

    private val _regionList = MutableLiveData<List<LocalRegion>>()
    val regionList: LiveData<List<LocalRegion>> get() = _regionList

    fun loadRegionForSidoCode() {
        _regionList.postValue(RegionCache.regions.filter {
            // Matches on the first two characters, so a code such as "11010" matches sido code
            // "11". A cached code shorter than two characters makes substring throw.
            it.code.substring(0, 2) == _sidoCode.value
        }.toList())
    }

    fun setSidoCode(code: String) {
        _sidoCode.value = code
    }
}
