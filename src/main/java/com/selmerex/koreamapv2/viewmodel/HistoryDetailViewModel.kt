/*
 * Holds one history entry's detail and its favorite state for the UI as LiveData. selectHistory
 * fetches the detail from the repository, posts it, and builds a display list of one memo item
 * followed by an image item for each non-empty image path. isFavoriteContents reads the current
 * user's favorite record for this history from the favorite_history collection, and
 * toggleFavoriteContents writes the opposite flag back. Both favorite calls take the history key
 * from `where`, so it should be posted before either is called.
 */
package com.selmerex.koreamapv2.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.callbacks.FavoriteStateCallback
import app.data.callbacks.BooleanResultCallback
import app.data.callbacks.HelperHolder
import app.data.callbacks.HistoryRepository
import app.ui.base.adapter.ListItem
import app.history.model.HistoryDetailImage
import app.history.model.HistoryDetailMemo
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.SetOptions
import java.text.SimpleDateFormat

class HistoryDetailViewModel(
    private val historyRepository: HistoryRepository,
    private val favoriteRepository: HelperHolder
) : BaseViewModel() {

    data class Where(val historyKey: String)

    val where = MutableLiveData<Where>()
    val historyList = MutableLiveData<List<ListItem>>()
    val dBHistoryDetail = MutableLiveData<DBHistoryDetail>()
    val isFavorite = MutableLiveData<Boolean>()

    fun isFavoriteContents() {
        val user_id = favoriteRepository.helper.tag
        val history_key = where.value?.historyKey ?: ""
        favoriteRepository.helper.firestore.collection("favorite_history")
            .whereEqualTo("user_id", user_id)
            .whereEqualTo("history_key", history_key)
            .get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FavoriteStateCallback { isFavorite.postValue(it) })
    }

    fun selectHistory(where: Where) {
        // A null result posts nothing, so both detail and list keep their previous values.
        historyRepository.findHistoryDetail(where.historyKey) {
            it?.let { detail ->
                dBHistoryDetail.postValue(detail)
            
                val list = mutableListOf<ListItem>()
                // The pattern gives year, month and day separated by dots with the weekday name in
                // parentheses, using the device's default locale.
                val format = SimpleDateFormat("yyyy. MM. dd (EEE)")

                with(detail) {
                    list.add(HistoryDetailMemo(title, format.format(date), memo))
                    // Blank image paths are dropped, so no empty image rows reach the list after
                    // the memo row.
                    detail.images.asSequence().filter(String::isNotEmpty).forEach {
                        list.add(HistoryDetailImage(it))
                    }
                }

                historyList.postValue(list)
            }
        }
    }

    /**
     * The document id is the history key concatenated with the user id, and merging leaves other
     * fields untouched. On completion the callback is given the flag that was written.
     */
    fun toggleFavoriteContents() {
        // A missing value counts as not favorite, so the first toggle writes true.
        val favoriteNow = isFavorite.value ?: false
        val expectFavorite = favoriteNow.not()
        val user_id = favoriteRepository.helper.tag
        val history_key = where.value?.historyKey ?: ""
        // The owner id comes from the loaded detail, and is empty if selectHistory has not posted
        // one yet.
        val target_user_id = dBHistoryDetail.value?.user_id ?: ""
        // one favorite document per history key and user
        favoriteRepository.helper.firestore.collection("favorite_history")
            .document(history_key + user_id)
            .set(
                mapOf(
                    "user_id" to user_id,
                    "history_key" to history_key,
                    "is_favorite" to expectFavorite,
                    "target_user_id" to target_user_id
                ), SetOptions.merge()
            )
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, BooleanResultCallback({ isFavorite.postValue(it) }, expectFavorite))
    }

}
