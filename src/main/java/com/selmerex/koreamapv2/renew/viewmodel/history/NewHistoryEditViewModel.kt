package com.selmerex.koreamapv2.renew.viewmodel.history

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.SingleLiveData
import app.renew.repository.NewHistoryRepository
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryEdit
import com.selmerex.koreamapv2.renew.vo.HistoryGallery
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * 기록 추가 / 수정 뷰모델
 *
 * @property historyRepository 기록 리포지토리
 * @property _historyData 기록 상세 데이터
 * @property historyData 기록 상세 데이터(Read only)
 * @property _showLoading 로딩 표시 여부
 * @property showLoading 로딩 표시 여부(Read only)
 * @property _editFinish 에디트 종료 감지
 * @property editFinish 에디트 종료 감지(Read only)
 * @property _historyKey 기록 키
 * @property historyKey 기록 키(Read only)
 * @property _showFullAD 전면 광고 표시
 * @property showFullAD 전면 광고 표시(Read only)
 * @property _showRewardAD 보상형 광고 표시 액션 콜백
 * @property showRewardAD 보상형 광고 표시 액션 콜백(Read only)
 * @property _isShowRewardAD 보상형 광고 표시 여부
 * @property isShowRewardAD 보상형 광고 표시 여부(Read only)
 * @constructor Create empty New history edit view model
 */
class NewHistoryEditViewModel(private val historyRepository: NewHistoryRepository) :
    NewBaseViewModel() {

    // 기록 상세 데이터
    private val _historyData = MutableLiveData<HistoryEdit>()

    // 기록 상세 데이터(Read only)
    val historyData: LiveData<HistoryEdit>
        get() = _historyData


    // 로딩 표시 여부
    private val _showLoading = MutableLiveData<Boolean>()

    // 로딩 표시 여부(Read only)
    val showLoading: LiveData<Boolean>
        get() = _showLoading


    // 에디트 종료 감지
    private val _editFinish = MutableLiveData<Boolean>()

    // 에디트 종료 감지(Read only)
    val editFinish: LiveData<Boolean>
        get() = _editFinish


    // 기록 키
    private val _historyKey = MutableLiveData<String>()

    // 기록 키(Read only)
    val historyKey: LiveData<String>
        get() = _historyKey

    // 전면 광고 표시
    private val _showFullAD = SingleLiveData<Boolean>()

    // 전면 광고 표시(Read only)
    val showFullAD: LiveData<Boolean>
        get() = _showFullAD

    // 보상형 광고 표시 액션 콜백
    private val _showRewardAD = SingleLiveData<() -> Unit>()

    // 보상형 광고 표시 액션 콜백(Read only)
    val showRewardAD: LiveData<() -> Unit>
        get() = _showRewardAD

    // 보상형 광고 표시 여부
    private val _isShowRewardAD = MutableLiveData<Boolean>()

    // 보상형 광고 표시 여부(Read only)
    val isShowRewardAD: LiveData<Boolean>
        get() = _isShowRewardAD


    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so the initial empty HistoryEdit is set with setValue on the
            // main thread; the setters other than setTitle do nothing until it exists.
            _historyData.value = HistoryEdit()
        }
    }


    /**
     * Insert history
     *
     */
    suspend fun insertHistory() {
        withContext(Dispatchers.IO) {
            // Throws NullPointerException if no HistoryEdit has been set.
            val historyEdit = _historyData.value!!
            historyRepository.insertHistory(historyEdit)

            // postValue, not setValue, because this block runs on an IO thread. Loading is cleared
            // before the finish signal is posted.
            _showLoading.postValue(false)
            _editFinish.postValue(true)
        }
    }

    /**
     * Update history
     *
     */
    suspend fun updateHistory() {
        withContext(Dispatchers.IO) {
            _showLoading.postValue(true)

            // Requires getHistory to have run first. Its key is set with postValue, so it may not
            // be readable until the main thread has applied it.
            val historyKey = _historyKey.value!!
            val historyEdit = _historyData.value!!

            historyRepository.updateHistory(historyKey, historyEdit)
            _showLoading.postValue(false)
            _editFinish.postValue(true)
        }
    }

    /**
     * Get history
     *
     * @param historyKey 기록 키
     */
    suspend fun getHistory(historyKey: String) = withContext(Dispatchers.IO) {
        // Posted from the IO thread, so historyKey.value is not updated immediately.
        _historyKey.postValue(historyKey)

        val history = historyRepository.getHistory(historyKey, null)

        // If no history is found for the key, nothing is set and the form keeps its current data.
        history?.let {
            // The setters assign LiveData values directly, which must happen on the main thread.
            withContext(Dispatchers.Main) {
                setTitle(it.title)

                val region = LocalRegion(it.region_name, it.region_code)
                setRegion(region)

                setMemo(it.memo)
                setDate(it.start_date, it.end_date)

                // Each stored image string is parsed back into a Uri.
                val imageList = it.images.map { uriStr ->
                    val uri = Uri.parse(uriStr)
                    HistoryGallery(uri, true)
                }.toMutableList()

                setImageList(imageList)
            }
        }
    }

    /**
     * Show loading progress
     *
     * @param loading 로딩 표시 여부
     */
    fun showLoadingProgress(loading: Boolean) {
        // postValue lets this be called from any thread.
        _showLoading.postValue(loading)
    }

    /**
     * Set title
     *
     * @param title 타이틀
     */
    fun setTitle(title: String) {
        // Unlike the other setters, this creates a new HistoryEdit when none exists, so the title
        // is never dropped.
        val data = _historyData.value ?: HistoryEdit()
        data.title = title
        // Reassigns the same mutated object so that observers are notified.
        _historyData.value = data
    }

    /**
     * Set memo
     *
     * @param memo 메모
     */
    fun setMemo(memo: String) {
        val data = _historyData.value
        // If no HistoryEdit exists, the memo is silently dropped.
        data?.memo = memo
        _historyData.value = data
    }

    /**
     * Set date
     *
     * @param startDate 시작 날짜
     * @param endDate 종료 날짜
     */
    fun setDate(startDate: Date, endDate: Date) {
        val data = _historyData.value
        data?.apply {
            this.startDate = startDate
            this.endDate = endDate
        }
        _historyData.value = data
    }

    /**
     * Set region
     *
     * @param region 지역
     */
    fun setRegion(region: LocalRegion) {
        val data = _historyData.value
        data?.region = region
        _historyData.value = data
    }

    /**
     * Set image list
     *
     * @param imageList 기록 첨부 이미지
     */
    fun setImageList(imageList: List<HistoryGallery>) {
        val data = _historyData.value
        data?.images = imageList
        _historyData.value = data
    }

    /**
     * 보상형 광고 표시를 요청하고
     * 함께 실행할 콜백을 전달합니다.
     *
     * @param action 보상형 광고 콜백
     */
    fun showRewardAD(action: () -> Unit) {
        // The observer receives the callback to run together with the reward ad.
        _showRewardAD.postValue(action)
    }

    /**
     * Set is show reward ad
     *
     * @param isShow 광고 시청 여부
     */
    fun setIsShowRewardAD(isShow: Boolean) {
        _isShowRewardAD.postValue(isShow)
    }

    /**
     * Returns false until a value has been applied. A value posted with setIsShowRewardAD shows
     * here only after the main thread processes it.
     */
    fun isShowRewardADValue(): Boolean = _isShowRewardAD.value ?: false


}
