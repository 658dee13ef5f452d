/*
 * Loads the current user's histories for a map region into liveHistory and syncs that region first
 * when needed. selectHistoryList queries user_sync_history by user and region code, and
 * SyncHistoryCallback turns the result into a needs-sync flag. When a sync is needed, the user's
 * region document is fetched and passed to a batch sync handler that calls selectHistoryListV2
 * afterwards. Otherwise the list is loaded directly. deleteHistory only runs while a region with a
 * code is selected.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.CloudStore
import app.data.callbacks.HistoryBatchSyncHandler
import app.data.callbacks.HistoryDeleteAction
import app.data.callbacks.HistoryRepository
import app.data.callbacks.RegionDocumentListener
import app.data.callbacks.SyncHistoryCallback
import app.history.model.History
import app.history.model.HistoryImage
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import com.selmerex.koreamapv2.vo.MapRegion
import com.google.android.gms.tasks.TaskExecutors

class HistoryListViewModel(
    private val helper: CloudStore,
    private val historyRepository: HistoryRepository
) : BaseViewModel() {

    /**
     * This must be set by the caller before deleteHistory, which does nothing while it or its code
     * is null.
     */
    var selectRegion: MapRegion? = null

    var liveHistory = MutableLiveData<List<History>>()

    fun selectHistoryList(code: String, name: String) {
        historyRepository.helper.firestore.collection("user_sync_history")
            .whereEqualTo("user_id", historyRepository.helper.tag)
            .whereEqualTo("code", code)
            .get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, SyncHistoryCallback { needsSync: Boolean ->
                if (needsSync) {
                    // the list is loaded once the region document has been handled
                    val userId = helper.tag
                    // Only a success listener is attached, so the list is reloaded only if this
                    // fetch succeeds.
                    historyRepository.helper.firestore.collection("regions/$userId/region")
                        .document(code)
                        .get()
                        .addOnSuccessListener(
                            TaskExecutors.MAIN_THREAD, RegionDocumentListener(
                                HistoryBatchSyncHandler(
                                    { selectHistoryListV2(code) },
                                    historyRepository, userId, code, name
                                )
                            )
                        )
                } else {
                    // No sync is needed, so the list is read straight from the repository.
                    selectHistoryListV2(code)
                }
            })
    }

    internal fun selectHistoryListV2(code: String) {
        historyRepository.findHistoriesByRegion(helper.tag, code) { dbHistoryList ->
            liveHistory.postValue(dbHistoryList.map {
                with(it) {
                    // Each stored image path is wrapped in a HistoryImage flagged true, keeping
                    // the stored order.
                    History(key, history_key, memo, date, title, images.asSequence().map { imageList -> HistoryImage(imageList, true) }.toMutableList())
                }
            }.toList())
        }
    }

    fun deleteHistory(
        historyKey: String,
        onFound: (String) -> Unit,
        onFailure: (() -> Unit)? = null
    ) {
        // The region code only acts as a guard and is not passed on. When there is no code,
        // neither onFound nor onFailure is invoked.
        selectRegion?.code?.let {
            historyRepository.findHistoryDetail(
                historyKey,
                HistoryDeleteAction(historyRepository, historyKey, onFound, onFailure)
            )
        }
    }

}
