/*
 * Loads one saved history entry for a detail screen and exposes it as LiveData, together with a
 * flag for whether its photo pager should show. Loading and refreshing read the entry and its
 * region on the IO dispatcher, then build a HistoryDetail on the main dispatcher and post it.
 * Refresh depends on an earlier successful load, because it reuses the key and user id already
 * held. Photo taps and deletion act on the same entry but leave the LiveData unchanged.
 */
package com.selmerex.koreamapv2.renew.viewmodel.history

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.region.ui.action.RegionAction
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.util.AppUtils
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryDetail
import com.selmerex.koreamapv2.renew.vo.HistoryDetailGallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred

class NewHistoryDetailViewModel(private val historyRepository: NewHistoryRepository,
                                private val regionRepository: NewRegionRepository): NewBaseViewModel() {

    // 히스토리 값 변화할 때만
    private val _isShowViewPager = MutableLiveData<Boolean>()
    val isShowViewPager: LiveData<Boolean> get() = _isShowViewPager

    // 히스토리 값 변화할 때만
    private val _historyDetail = MutableLiveData<HistoryDetail>()
    val historyDetail: LiveData<HistoryDetail> get() = _historyDetail

    /**
     * Turns each gallery entry's Uri into its string form and posts them all, in order, as one
     * navigation action.
     */
    fun clickPhoto(list: List<HistoryDetailGallery>) {
        val uriList = list.map {
            it.uri.toString()
        }
        appNavigator.postValue(RegionAction.UriAction.Common(uriList))
    }

    /**
     * Does nothing if no detail has been loaded yet or if the repository returns null for the
     * stored key.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            val data = historyDetail.value ?: return@withContext
            val history = historyRepository.getHistory(data.key, data.userId) ?: return@withContext
            val region = regionRepository.getFilterRegionCode(history.region_code)
            withContext(Dispatchers.Main) {
                val gallery = history.images.map { HistoryDetailGallery(Uri.parse(it)) }.toMutableList()
                // Falls back to white when no filtered region matches the entry's region code.
                val fillColor = region?.fill_color ?: "#ffffff"
                // In this initializer, data.userId still refers to the earlier detail, because the
                // new val is not in scope within its own initializer.
                val data = HistoryDetail(history.history_key, history.title, history.memo,
                    AppUtils.getRegionNameOfPrefix(history.region_code) + "/" + history.region_name,
                    AppUtils.formatDateKorean(history.start_date) + " ~ " + AppUtils.formatDateKorean(history.end_date),
                    data.userId, fillColor, gallery)
                _historyDetail.postValue(data)
                // The pager shows only when there is at least one image, so a null or empty list
                // hides it.
                _isShowViewPager.postValue(!history.images.isNullOrEmpty())
            }
        }
    }

    /**
     * Builds the same HistoryDetail as refresh, but keeps the given userId, which may be null.
     */
    suspend fun loadHistoryDetail(historyKey: String, userId: String?) {
        withContext(Dispatchers.IO) {
            val history = historyRepository.getHistory(historyKey, userId) ?: return@withContext
            val region = regionRepository.getFilterRegionCode(history.region_code)
            withContext(Dispatchers.Main) {
                val gallery = history.images.map { HistoryDetailGallery(Uri.parse(it)) }.toMutableList()
                val fillColor = region?.fill_color ?: "#ffffff"
                val data = HistoryDetail(history.history_key, history.title, history.memo,
                    AppUtils.getRegionNameOfPrefix(history.region_code) + "/" + history.region_name,
                    AppUtils.formatDateKorean(history.start_date) + " ~ " + AppUtils.formatDateKorean(history.end_date),
                    userId, fillColor, gallery)
                _historyDetail.postValue(data)
                _isShowViewPager.postValue(!history.images.isNullOrEmpty())
            }
        }
    }

    /**
     * Deletes the document under the current user's list and waits for the task to finish. The
     * LiveData keeps the old detail.
     */
    suspend fun deleteHistoryDetail(historyKey: String) {
        withContext(Dispatchers.IO) {
            val myUid = historyRepository.dbManager.uid
            val historyRef = historyRepository.dbManager.db.collection("new_history/$myUid/list").document(historyKey)
            historyRef.delete().asDeferred().await()
        }
    }
}
