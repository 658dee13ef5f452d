/*
 * Collects the selected region codes and a colour per two-character sido prefix, then writes one
 * merged Firestore document per selected region under the user's uid. showLoading is set false
 * once every write finishes, or if any step fails.
 */
package com.selmerex.koreamapv2.renew.viewmodel.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.region.cache.RegionCache
import app.region.error.LoginRequiredException
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import com.google.firebase.firestore.SetOptions
import com.selmerex.koreamapv2.renew.db.vo.NewRegion
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import java.util.Random

class NewRegionFillColorViewModel(
    private val regionRepository: NewRegionRepository, private val userRepository: NewUserRepository
) : NewBaseViewModel() {

    /**
     * Duplicates are allowed here, and removeRegion drops only the first matching entry.
     */
    private val selectRegion = arrayListOf<String>()
    /**
     * Keyed by the two-character sido prefix of region codes.
     */
    val selectColorMap = mutableMapOf<String, String>()
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading
    val selectRegions: List<String> get() = selectRegion

    fun addRegion(regionCode: String) {
        selectRegion.add(regionCode)
    }

    fun removeRegion(regionCode: String) {
        if (selectRegion.contains(regionCode)) selectRegion.remove(regionCode)
    }

    fun isSelectRegionCode(regionCode: String) = selectRegion.contains(regionCode)

    fun addSelectColor(sidoCode: String, selectColor: String) {
        selectColorMap[sidoCode] = selectColor
    }

    fun getSelectColor(sidoCode: String) =
        selectColorMap[sidoCode] ?: String.format("#%06x", Random().nextInt(0xffffff + 1))

    fun isSelectColor(sidoCode: String) = selectColorMap.containsKey(sidoCode)

    fun insertRegionColor() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> _showLoading.postValue(false) }) {

            val userId = regionRepository.dbManager.uid
            // Throwing here reaches the CoroutineExceptionHandler, which only clears the loading
            // flag.
            if (userId.isNullOrBlank()) throw LoginRequiredException()

            // Writes run in parallel and are awaited together
            selectRegion.mapNotNull {
                // A code with no cached match, or with more than one, gives null and is skipped
                // with no write.
                val region = RegionCache.regions.singleOrNull { value ->
                    value.code == it
                } ?: return@mapNotNull null
                val sidoCode = it.substring(0, 2)
                val addFillItem = NewRegion(
                    region.name,
                    it,
                    true,
                    selectColorMap[sidoCode] ?: String.format("#%06x", Random().nextInt(0xffffff + 1))
                )

                // The region code is the document id, and merge keeps any fields that addFillItem
                // does not set.
                regionRepository.dbManager.db.collection("regions/${regionRepository.dbManager.uid}/region").document(it)
                    .set(addFillItem, SetOptions.merge()).asDeferred()
            }.awaitAll()

            _showLoading.postValue(false)
        }
    }

    /**
     * False for an empty selection or one holding only the literal string "null".
     */
    fun isInsertData() = selectRegions.any { it != "null" }

    fun showLoadingProgress(loading: Boolean) = _showLoading.postValue(loading)

    var disableRegionCode = ""
}
