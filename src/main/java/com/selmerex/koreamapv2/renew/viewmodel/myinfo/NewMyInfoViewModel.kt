/*
 * Supports the user info screen. It loads the profile once through a liveData builder, builds a
 * list of visited regions, deletes the signed-in account, and turns clicks into one-shot events or
 * navigation actions. loadRegions and deleteUser are suspend functions that the caller must
 * launch. Both switch to Dispatchers.IO and publish results with postValue. copyUserId and
 * withdrawal use SingleLiveData, while userEmail holds only what setUserEmail posts.
 */
package com.selmerex.koreamapv2.renew.viewmodel.myinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.region.cache.RegionCache
import app.region.error.LoginRequiredException
import app.region.ui.action.RegionAction
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewRegionRepository
import app.renew.repository.NewUserRepository
import app.ui.common.SingleLiveData
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.IListable
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import com.selmerex.koreamapv2.renew.vo.NewUserInfo
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class NewMyInfoViewModel(
    private val regionRepository: NewRegionRepository,
    private val historyRepository: NewHistoryRepository,
    private val userRepository: NewUserRepository
) : NewBaseViewModel() {

    /**
     * The block runs when the LiveData first gets an active observer. If getUserInfo returns null,
     * nothing is emitted. A missing profile field becomes an empty string.
     */
    val userInfo: LiveData<NewUserInfo> = liveData {
        userRepository.getUserInfo()?.let {
            val user = NewUserInfo(
                profile = it.get("profile", String::class.java) ?: ""
            )
            emit(user)
        }
    }

    private val _visitedList = MutableLiveData<List<IListable>>()

    private val _copyUserId = SingleLiveData<Boolean>()

    private val _withdrawal = SingleLiveData<Boolean>()


    private val _userEmail = MutableLiveData<String>()

    val copyUserId: LiveData<Boolean> get() = _copyUserId

    val userEmail: LiveData<String> get() = _userEmail

    val visitedList: LiveData<List<IListable>>
        get() = _visitedList

    val withdrawal: LiveData<Boolean> get() = _withdrawal


    fun clickLogout() {
        appNavigator.postValue(RegionAction.ClearAction.ClearAll())
    }

    fun clickWithdrawal() {
        _withdrawal.postValue(true)
    }


    fun copyUserId() {
        _copyUserId.postValue(true)
    }

    // 회원 탈퇴
    suspend fun deleteUser() {
        withContext(Dispatchers.IO) {
            // A null or blank stored user id throws LoginRequiredException before any account is
            // touched. If there is no current Firebase user, nothing is deleted and the call
            // returns normally. A failed delete task rethrows its exception from await.
            if (userRepository.dbManager.userId.isNullOrBlank()) {
                throw LoginRequiredException()
            }
            // 현재 사용자 계정 삭제
            FirebaseAuth.getInstance().currentUser?.let {
                it.delete().await()
            }
        }
    }


    /**
     * 방문 여부 로드
     */
    suspend fun loadRegions() {

        withContext(Dispatchers.IO) {

            val visited = regionRepository.selectAllRegion()
            // Every region in RegionCache starts unvisited. A row from selectAllRegion whose
            // region_code matches copies its fill_color and marks the region visited. If two rows
            // share a code, singleOrNull yields null and the region stays unvisited.
            val result =
                RegionCache.regions.map { VisitHistoryList(LocalRegion(it.name, it.code)) }.toMutableList()

            result.forEach { r ->
                val item = visited.singleOrNull { v -> v.region_code == r.localRegion.code }
                item?.run {
                    r.localRegion.fillColor = this.fill_color
                    r.isVisited = true
                }
            }

            // sortByDescending on a Boolean puts true first and keeps equal items in order.
            // Visited regions therefore come first, and each group keeps its RegionCache order.
            if (result.size > 1) {
                result.sortByDescending { r -> r.isVisited }
            }
            result.sortedBy { it.localRegion.code }
            _visitedList.postValue(result)
        }
    }

    fun setUserEmail(email: String) {
        _userEmail.postValue(email)
    }


}
