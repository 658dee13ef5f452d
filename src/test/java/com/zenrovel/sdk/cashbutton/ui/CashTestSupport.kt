package com.zenrovel.sdk.cashbutton.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ICashButtonCallback
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import example.reward.RewardApiServer
import org.json.JSONObject
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        AppConstants.Account.needAgeVerification = true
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

    /** The view on screen that shows the text. */
    fun viewWithText(root: View, text: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }

    /** Answers the age dialog on screen with the birth date (yyyyMMdd). */
    fun verifyAge(birthDate: String) {
        awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.avt_cp_alcpavi_ti_birthdate)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.avt_cp_alcpavi_ti_birthdate).setText(birthDate)
        tap(dialog, dialog.findViewById(R.id.avt_cp_alcpavi_bt_confirm))
    }

    /** The host app's start: the cash button over its screen once the SDK's login flow is done. */
    fun showCashButton(activity: Activity): CashButtonLayout {
        var layout: CashButtonLayout? = null
        CashButtonLayout.init(activity, object : ICashButtonCallback {
            override fun onSuccess(view: CashButtonLayout) {
                layout = view
            }
        })
        awaitUntil { layout != null }
        return layout!!
    }

    /** The user's way to the SDK's main screen: the cash button over the host app, then its [entry] ("더보기" or "캐시 모으기"). */
    fun openMainScreen(entry: String = "더보기"): MainActivity = openMainScreenController(entry).get()

    /** As [openMainScreen]; [beforeEntry] runs once the dashboard is open, just before the tap on [entry]. */
    fun openMainScreenController(entry: String = "더보기", beforeEntry: () -> Unit = {}): ActivityController<MainActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = showCashButton(host)
        tap(host, layout.binding.avtCpBaseOverlayButton.cashButtonView)
        awaitUntil { layout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        beforeEntry()
        tap(host, viewWithText(layout, entry))
        awaitUntil { shadowOf(host).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }
}
