/*
 * Exposes the app version and the user's profile as LiveData and posts a navigation action on
 * appNavigator for each click. Profile image updates run on the IO dispatcher.
 */
package com.selmerex.koreamapv2.renew.viewmodel.setting

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.region.loader.FirebaseDbManager
import app.renew.repository.NewUserRepository
import app.region.ui.action.RegionAction.HistoryAction
import app.region.ui.action.RegionAction.MailAction
import app.region.ui.action.RegionAction.NavAction
import com.selmerex.koreamapv2.renew.viewmodel.NewBaseViewModel
import com.selmerex.koreamapv2.renew.vo.NewUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingViewModel(
    private val dbManager: FirebaseDbManager,
    private val userRepository: NewUserRepository
) : NewBaseViewModel() {

    val appVersionName = liveData { emit("2.1.2") }

    val userData = liveData {
        // Emits nothing when getUserInfo returns null, and a missing profile field becomes an
        // empty string.
        userRepository.getUserInfo()?.run {
            val profile = get("profile", String::class.java) ?: ""
            emit(NewUserInfo(profile))
        }
    }

    // Action
    fun clickReview() { appNavigator.postValue(MailAction.Sending) }
    fun clickMyInfo() { appNavigator.postValue(NavAction.Close) }
    fun clickVisitHistory() { appNavigator.postValue(HistoryAction.Dismiss) }
    /**
     * Sends an empty string when no uid is available.
     */
    fun clickSendMail() { appNavigator.postValue(MailAction.SendMail(dbManager.uid ?: "")) }
    fun clickPayment() { appNavigator.postValue(MailAction.Ready) }
    fun clickTerms() { appNavigator.postValue(MailAction.Pending) }
    fun clickProfile() { appNavigator.postValue(NavAction.Back) }

    /**
     * Must be called from a coroutine and returns whatever the repository's updateProfileImage
     * returns.
     */
    suspend fun updateProfileImage(uri: Uri) = withContext(Dispatchers.IO) {
        userRepository.updateProfileImage(uri)
    }
}
