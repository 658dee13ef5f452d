/*
 * Publishes the selectable regions to observers as LiveData, merging the static region list with
 * colours from the saved regions the repository returns.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.callbacks.RegionRepository
import app.history.model.SelectRegion
import app.regions.RegionStore
import app.util.AppUtils
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel

class SelectRegionViewModel(private val regionRepository: RegionRepository) : BaseViewModel() {

    private val _selectRegionList = MutableLiveData<List<SelectRegion>>()
    val selectRegionList: LiveData<List<SelectRegion>> get() = _selectRegionList

    /**
     * Builds one SelectRegion per entry of RegionStore.regions, not one per repository result, so
     * a region with no saved match gets a null fillColor. A null region_code goes to the name
     * lookup as an empty string. postValue lets the list be published from whatever thread the
     * callback runs on.
     */
    fun getSelectRegionList() {
        regionRepository.getRegions { regions ->
            _selectRegionList.postValue(
                RegionStore.regions.map {
                    SelectRegion(
                        code = it.region_code,
                        name = it.region_name,
                        sido = AppUtils.getRegionNameForCode(it.region_code ?: ""),
                        // The stored colour is used only when exactly one saved region matches the code
                        fillColor = regions.singleOrNull { region -> region.region_code == it.region_code }?.fill_color
                    )
                }
            )
        }
    }
}
