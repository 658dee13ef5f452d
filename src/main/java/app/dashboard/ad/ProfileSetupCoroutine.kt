/*
 * Passes the profile from a NewUserInfo to NewSettingFragment.uploadProfile, and because run
 * suspends it must be called from a coroutine.
 */
package app.dashboard.ad

import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment
import com.selmerex.koreamapv2.renew.vo.NewUserInfo

class ProfileSetupCoroutine(
    private val fragment: NewSettingFragment,
    private val userInfo: NewUserInfo
) {
    suspend fun run() {
        val profile = userInfo.profile
        fragment.uploadProfile(profile)
    }
}
