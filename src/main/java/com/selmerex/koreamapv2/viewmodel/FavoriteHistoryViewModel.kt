/*
 * Loads favorite histories into LiveData in two Firestore stages. First, favorite_history is
 * queried for the helper's tag as user_id with is_favorite true, which yields history keys. Then
 * one history query per distinct key runs, and all of them are awaited together on the IO
 * dispatcher. Matching documents become FavoriteHistory items posted to favoriteList. loading only
 * ever receives false, from the exception handler.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.formatDateKorean
import app.data.callbacks.FavoriteHistoryCallback
import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import app.history.model.FavoriteHistory
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteHistoryViewModel(
    private val historyRepository: HistoryRepository,
    private val favoriteRepository: HelperHolder
) : BaseViewModel() {

    private val _favoriteList = MutableLiveData<List<FavoriteHistory>>()
    private val _loading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean>
        get() = _loading

    val favoriteList: LiveData<List<FavoriteHistory>>
        get() = _favoriteList

    fun getFavoriteHistory() {
        favoriteRepository.helper.firestore.collection("favorite_history")
            .whereEqualTo("user_id", favoriteRepository.helper.tag)
            .whereEqualTo("is_favorite", true)
            .get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FavoriteHistoryCallback { favoriteResult ->
                val tasks = favoriteResult.map { it.history_key }.toList().distinct().map {
                    // Runs once per distinct history key; for example, favorites with keys A, A, B
                    // issue two queries.
                    historyRepository.helper.firestore.collection("history")
                        .whereEqualTo("history_key", it)
                        .get()
                }
                // Any failure, including one history query failing inside whenAllSuccess, is
                // printed and sets loading to false. favoriteList then keeps its previous value.
                val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                    _loading.postValue(false)
                }
                launch(Dispatchers.IO + coroutineExceptionHandler) {
                    // Blocks this IO thread until every query finishes; the snapshots come back in
                    // the same order as the keys.
                    val details = Tasks.await(Tasks.whenAllSuccess<QuerySnapshot>(tasks))
                    val items = details.flatMap { it.documents.mapNotNull { it?.toObject(DBHistoryDetail::class.java) } }
                        .map {
                            FavoriteHistory(
                                title = it.title,
                                historyKey = it.history_key,
                                createDate = it.date.formatDateKorean(),
                                mainImage = it.images.firstOrNull(),
                                memo = it.memo,
                                userId = it.user_id
                            )
                        }
                    // postValue is used because this runs off the main thread.
                    _favoriteList.postValue(items)
                }
            })
    }

}
