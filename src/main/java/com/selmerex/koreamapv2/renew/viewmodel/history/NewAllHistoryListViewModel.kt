/*
 * Pages through history records from the repository, 100 per request, and turns them into list
 * items for a history screen. loadHistory runs on the IO dispatcher, fetches the page after
 * lastDocumentSnapshot, and stores the last record's snapshot as the new cursor. It maps each
 * record to an AllHistoryList, with a date range built by AppUtils.formatDateKorean, and posts
 * only that page to tempList. setList appends a page to historyList, and clearList resets the
 * cursor. Clicks become RegionAction events on appNavigator.
 */
package com.selmerex.koreamapv2.renew.viewmodel.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renew.repository.NewHistoryRepository
import app.region.ui.action.RegionAction
import app.util.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.AllHistoryList
import com.selmerex.koreamapv2.renew.vo.IListable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewAllHistoryListViewModel(private val historyRepository: NewHistoryRepository) :
    NewBaseViewModel() {

    /**
     * 다음 페이지를 읽을 기준이 되는 마지막 문서 스냅샷
     */
    var lastDocumentSnapshot: DocumentSnapshot? = null

    /**
     * 전체 List
     */
    private val _historyList = MutableLiveData<List<IListable>>()
    val historyList: LiveData<List<IListable>> get() = _historyList

    /**
     * 방금 불러온 히스토리 목록
     */
    private val _tempList = MutableLiveData<List<IListable>>()
    val tempList: LiveData<List<IListable>> get() = _tempList

    /**
     * 기존 리스트 뒤에 방금 읽어온 리스트를 이어 붙임
     */
    fun setList(newList: List<IListable>) {
        // Builds a new list from the current value plus the page, starting from empty when no
        // value has been set. For example, 100 held items plus 40 new ones posts 140 items.
        _historyList.postValue(_historyList.value.orEmpty() + newList)
    }

    /**
     * 리스트 초기화
     */
    fun clearList() {
        lastDocumentSnapshot = null
        // Empties the held list in place instead of posting a new value, so observers see the
        // emptied list only after the next setList.
        _historyList.value?.also { (it as MutableList).clear() }
    }

    /**
     * 히스토리 불러오기
     */
    suspend fun loadHistory() {
        withContext(Dispatchers.IO) {
            val startAfterHistoryList = historyRepository.getHistoryList(100, lastDocumentSnapshot)

            // 스냅샷 집어넣기
            if (startAfterHistoryList.isEmpty()) {
                // An empty page sets the cursor back to null, the same state clearList leaves. An
                // empty list is still posted, so observers learn that the page had nothing.
                lastDocumentSnapshot = null
                _tempList.postValue((arrayListOf()))
            } else {
                lastDocumentSnapshot = startAfterHistoryList.last().lastSnapShot
                // NewHistory -> AllHistoryList 변환
                _tempList.postValue(startAfterHistoryList.map { historyItem ->
                    AllHistoryList(
                        historyItem.history_key,
                        historyItem.title,
                        historyItem.memo,
                        "${AppUtils.formatDateKorean(historyItem.start_date)} ~ ${
                            AppUtils.formatDateKorean(historyItem.end_date)
                        }",
                        historyItem.images,
                        AllHistoryList.Region(
                            historyItem.region_code,
                            historyItem.region_name
                        ),
                        AppUtils.getRegionNameOfPrefix(historyItem.region_code)

                    )
                }.toList())
            }
        }
    }

    fun onClickEmptyActionButton() {
        appNavigator.postValue(RegionAction.EmptyAction.Empty)
    }

    fun onClickHistory(item: AllHistoryList) {
        appNavigator.postValue(RegionAction.HistoryAction.Detail(item.historyKey))
    }

}
