/*
 * Drives map-screen events and the move of stored history records to a new collection.
 * deleteRegion launches in viewModelScope, deletes the region's Firestore document and then tells
 * the map to clear through actionMap. syncHistoryVersion is a suspend call that reads the user's
 * stored history version. When no version is stored, it copies the v1 records, and it posts START
 * and END on actionSyncHistory around the work. Both paths get the signed-in uid from a
 * repository's dbManager and throw LoginRequiredException when it is blank.
 */
package com.selmerex.koreamapv2.renew.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.SetOptions
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.RegionInfo
import app.region.error.LoginRequiredException
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import app.ui.common.SingleLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * 지도 화면의 ViewModel
 * @see NewBaseViewModel
 */

class NewMainViewModel(
    private val regionRepository: NewRegionRepository,
    private val userRepository: NewUserRepository,
    private val historyRepository: NewHistoryRepository
) : NewBaseViewModel() {
    /**
     * 지도에 대한 동작을 나타내는 enum
     */
    enum class ActionMap {
        CLEAR
    }

    /**
     * [ActionMap]의 LiveData
     */
    private val _actionMap = SingleLiveData<ActionMap>()
    val actionMap: LiveData<ActionMap>
        get() = _actionMap

    /**
     * [ActionMap] LiveData 조작
     */
    fun setActionMap(action: ActionMap) = _actionMap.postValue(action)


    /**
     * 지역을 삭제한 뒤 지도를 초기화하도록 [ActionMap.CLEAR]를 보냄
     */
    fun deleteRegion(regionInfo: RegionInfo) {
        // The empty handler absorbs every failure, including LoginRequiredException, so a failed
        // delete only means CLEAR is never posted.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val code = regionInfo.code
            regionRepository.run {
                dbManager.run {
                    val uid = uid
                    if (uid.isNullOrBlank()) throw LoginRequiredException()
                    // The document path is regions/{uid}/region/{code}. await suspends until
                    // Firestore confirms the delete, so CLEAR follows only a completed delete.
                    db.collection("regions/$uid/region").document(code).delete().await()
                    _actionMap.postValue(ActionMap.CLEAR)
                }
            }
        }
    }

    enum class ActionSyncHistory {
        START, END
    }

    private val _actionSyncHistory = SingleLiveData<ActionSyncHistory>()

    /**
     * [ActionSyncHistory]의 LiveData
     */
    val actionSyncHistory: LiveData<ActionSyncHistory>
        get() = _actionSyncHistory

    /**
     * History의 Version을 업데이트 하기 위한 함수
     */
    suspend fun syncHistoryVersion() {
        withContext(Dispatchers.Default) {
            // A null user info or a missing field both give null here, which leads to the full
            // copy in the else branch.
            val historyVersion =
                userRepository.getUserInfo()?.get("history_version", String::class.java)
            if (historyVersion != null) {
                // Only the value v2 runs the START, setHistoryVersion, END sequence; any other
                // stored value does nothing.
                if (historyVersion == "v2") {
                    _actionSyncHistory.postValue(ActionSyncHistory.START)
                    userRepository.setHistoryVersion()
                    _actionSyncHistory.postValue(ActionSyncHistory.END)
                }
            } else {
                _actionSyncHistory.postValue(ActionSyncHistory.START) //동기화 시작
                // Each v1 record is written to new_history/{uid}/list/{history_key} with
                // SetOptions.merge, so a rerun merges into existing documents rather than
                // replacing them. The writes are awaited one at a time.
                historyRepository.getV1HistoryList().forEach {
                    historyRepository.dbManager.run {
                        val uid = uid
                        // With a blank uid, the exception leaves the withContext block and reaches
                        // the caller after START has been posted, and END is never posted.
                        if (uid.isNullOrBlank()) throw LoginRequiredException()
                        db.collection("new_history/$uid/list")
                            .document(it.history_key)
                            .set(
                                hashMapOf(
                                    "history_key" to it.history_key,
                                    "region_code" to it.region_code,
                                    "user_id" to it.user_id,
                                    "region_name" to it.region_name,
                                    "title" to it.title,
                                    "images" to it.images,
                                    "date" to it.date,
                                    "memo" to it.memo
                                ), SetOptions.merge()
                            ).asDeferred().await()
                    }
                }
                // The stored version changes only after every record has been written.
                userRepository.setHistoryVersion()
                _actionSyncHistory.postValue(ActionSyncHistory.END) //동기화 종료
            }
        }
    }
}
