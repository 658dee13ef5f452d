package com.zenrovel.sdk.cashbutton.ui

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import example.reward.RewardApiServer
import org.json.JSONObject
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Test support: the reward API stand-in on the port the manifest's zenrovel_api names, with the
 * app credentials of the manifest, and the SDK initialised as the host app does.
 */
object CashTestSupport {

    const val PORT = 18765

    fun startServer(): RewardApiServer {
        val server = RewardApiServer("koreamapv2", "local-stand-in-secret")
        server.settings
            .put("appInfo", JSONObject().put("name", "코리아맵").put("currencyName", "캐시"))
            .put("cashBox", JSONObject().put("useCashBox", true).put("passNoAD", true))
            .put("popPopBox", JSONObject().put("usePopPopBox", true).put("passNoAD", true))
            .put("attendanceBox", JSONObject().put("useAttendanceBox", true).put("passNoAD", true))
            .put("newsPicks", JSONObject().put("use", true))
        server.offerwallTabs.put(JSONObject().put("tabID", "t1").put("tabName", "참여하기").put("listType", 2).put("sortOrder", 1).put("sectionList", "inprogress"))
        server.offerwallTabs.put(JSONObject().put("tabID", "t2").put("tabName", "참여완료").put("listType", 2).put("sortOrder", 2).put("sectionList", "completed"))
        server.start(PORT)
        return server
    }

    /** Initialises the SDK and clears what an earlier test left in its in-memory state. */
    fun initSdk(): Application {
        val app = RuntimeEnvironment.getApplication()
        CashButtonConfig.initializer(app)
        CashButtonConfig.updateInspectingStatus(false, null)
        AppConstants.Setting.values = JSONObject()
        AppDataStore.Cash.balance = 0
        AppDataStore.Coin.balance = 0
        AppDataStore.CashBox.isAvailable = false
        AppDataStore.PopPopBox.isAvailable = false
        AppDataStore.AttendanceBox.isAvailable = false
        return app
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, until the condition holds (the server
     * answers on other threads).
     */
    fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in $timeoutMillis ms")
    }

    /** A guest with a token, as after the login flow. */
    fun loggedIn(server: RewardApiServer, provider: String = "guest"): RewardApiServer.User {
        val user = server.addUser(provider)
        com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.Account.accessToken = server.tokenFor(user)
        com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.Account.userID = user.userID
        com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository.Account.providerType =
            com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType.from(provider)
        return user
    }
}
