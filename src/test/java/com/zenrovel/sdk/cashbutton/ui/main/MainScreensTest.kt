/*
 * Robolectric tests of the SDK's main activity and the screens it starts, each run against a fresh
 * local reward API server. Each test seeds the server with users, offerwall ads, cash rows,
 * inventory items or a failure flag, then opens screens through CashTestSupport or Robolectric
 * controllers. It taps views, waits with awaitUntil, and checks both the UI and what the server
 * recorded. Robolectric does not launch a started activity on its own, so a test reads the intent
 * from the activity's shadow, builds that activity itself, and hands its result back with
 * receiveResult. tearDown also resets the Joda clock, because one test moves it forward.
 */
package com.zenrovel.sdk.cashbutton.ui.main

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.viewWithText
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceBoxPopupDialog
import com.zenrovel.sdk.cashbutton.ui.contact.ContactInquiryActivity
import com.zenrovel.sdk.cashbutton.ui.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryViewActivity
import com.zenrovel.sdk.cashbutton.ui.more.MoreMainFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferWallListFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferWallViewActivity
import example.reward.RewardApiServer
import org.joda.time.DateTimeUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Offerwall, cash history, the main tabs host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreensTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
    }

    @After
    fun tearDown() {
        // Undoes the 41-minute offset that the offerwall test sets; without this reset, later
        // tests would read a shifted clock.
        DateTimeUtils.setCurrentMillisSystem()
        server.stop()
    }

    @Test
    fun fromTheDashboardAnOfferwallAdIsJoinedAndOneRewardInquirySentForIt() {
        server.externalOfferwalls.put(JSONObject().put("title", "더 많은 적립"))
        // a member whose token an earlier session kept
        val user = server.addUser("recovery").apply { phone = "01012345678"; phoneVerified = true }
        // With this token stored before any screen opens, the app acts as this member without
        // going through a login.
        PrefRepository.Account.accessToken = server.tokenFor(user)
        // The returned JSON carries the advertiseID that the join check further down uses to look
        // up this ad's journey count.
        val ad = server.addOfferwall("앱 설치하기", 300, "game", "CPI", "com.example.game")
        val main = CashTestSupport.openMainScreen("캐시 모으기")

        // the server keeps external offerwalls, so the tab offers them
        awaitUntil { main.findViewById<View>(R.id.avt_cp_omf_button_open_external_offerwall).isShown }
        // The list fragment sits inside a top-level fragment, so it is found through each
        // fragment's child manager. The list stays null until both the fragment and its binding
        // exist.
        var list: RecyclerView? = null
        awaitUntil {
            list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OfferWallListFragment>().firstOrNull()?.binding?.avtCpOlfWrapList?.recyclerView
            (list?.childCount ?: 0) > 0
        }
        tap(main, list!!.getChildAt(0))
        // nextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OfferWallViewActivity::class.java.name, started.component?.className)
        // setup runs the activity through create, start and resume, as the system would for the
        // started intent.
        val controller = Robolectric.buildActivity(OfferWallViewActivity::class.java, started).setup()
        val view = controller.get()
        // The action type text is filled only after the ad's details load, so confirming any
        // earlier would act on an empty screen.
        awaitUntil { !view.findViewById<TextView>(R.id.avt_cp_ova_tv_action_type).text.isNullOrEmpty() }
        tap(view, view.findViewById(R.id.avt_cp_ova_button_confirm))
        CashTestSupport.verifyAge("19900101")
        // journeys counts joins per advertiseID on the server, and 1 means the confirm registered
        // exactly one join.
        awaitUntil { user.journeys[ad.getString("advertiseID")] == 1 }
        awaitUntil { shadowOf(view).nextStartedActivity?.action == Intent.ACTION_VIEW }

        // back from the store 41 minutes later with no reward, the user asks about it once
        DateTimeUtils.setCurrentMillisOffset(41 * 60_000L)
        // Pausing and then resuming under the shifted clock is what makes the screen show the
        // inquiry link.
        controller.pause().resume()
        val inquiry = view.findViewById<View>(R.id.avt_cp_ova_tv_reward_inquiry)
        awaitUntil { inquiry.isShown }
        tap(view, inquiry)
        val asked = shadowOf(view).nextStartedActivity
        assertEquals(ContactInquiryActivity::class.java.name, asked.component?.className)
        val form = Robolectric.buildActivity(ContactInquiryActivity::class.java, asked).setup().get()
        // The fields are taken in view-tree order, and the three setText calls below assume that
        // order is name, phone, message.
        val fields = (form.window.decorView as ViewGroup).descendants.filterIsInstance<EditText>().toList()
        fields[0].setText("김지도")
        fields[1].setText("01012345678")
        fields[2].setText("설치했는데 적립되지 않았어요")
        tap(form, viewWithText(form.window.decorView, "문의하기"))
        awaitUntil { form.isFinishing }
        // One contact recorded on the server shows that the form's submit reached it.
        assertEquals(1, user.contacts.size)
        // a second later, when the spinner of the earlier loads has gone (a second after each answer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Returns the form's result code and data to the offerwall screen, as the framework would
        // when the form finishes.
        shadowOf(view).receiveResult(asked, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        // the ad's inquiry is now in progress, so asking again only says so
        awaitUntil { server.requests.count { it == "POST /advertising/offerwall/impression" } == 3 }
        // getLatestDialog is not null-checked here, because the screen has already shown a loading
        // dialog by this point.
        awaitUntil { !ShadowDialog.getLatestDialog().isShowing } // the answer comes back, and the screen's loading spinner goes
        tap(view, inquiry)
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No new started activity means the second tap opened no second inquiry form.
        assertNull(shadowOf(view).nextStartedActivity)
        assertEquals(1, user.contacts.size)
    }

    @Test
    fun anOfferwallWithOneTabListsItsAds() {
        // Removing the tab at index 1 leaves one tab, which the tab strip's child count confirms
        // below.
        server.offerwallTabs.remove(1)
        CashTestSupport.loggedIn(server)
        server.addOfferwall("앱 설치하기", 300, "game", "CPI", "com.example.game")
        // The parcel's tab type chooses which bottom tab the activity opens on.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainParcel.NAME, MainParcel(BottomTabMenuType.OFFERWALL))).setup().get()

        awaitUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OfferWallListFragment>().firstOrNull()?.binding?.avtCpOlfWrapList?.recyclerView?.childCount == 1
        }
        assertEquals(1, main.findViewById<ViewGroup>(R.id.avt_cp_omf_ly_tab).childCount)
    }

    @Test
    fun theTabOnScreenOutlivesARotation() {
        CashTestSupport.loggedIn(server)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainParcel.NAME, MainParcel(BottomTabMenuType.MORE))).setup()

        // the user turns the phone
        controller.recreate()
        val notice = controller.get().findViewById<View>(R.id.avt_cp_mmf_tv_notice)
        awaitUntil { notice.isShown }
        // Exactly one MoreMainFragment after recreate shows that the restored fragment was reused,
        // not joined by a new one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is MoreMainFragment })
    }

    @Test
    fun theAttendanceBoxSheetOutlivesARotation() {
        val controller = CashTestSupport.openMainScreenController("캐시 모으기")
        // The tap below only does something once the attendance box is available, so the test
        // waits for that first.
        awaitUntil { AppDataStore.AttendanceBox.isAvailable }
        // the button takes a tap 600 ms after the last one, counted from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(controller.get(), controller.get().findViewById(R.id.avt_cp_omf_base_attendance_box_button))
        // the sheet, not the latest dialog: the list's loading spinner may come after it
        val sheetShows = { controller.get().supportFragmentManager.fragments.any { it is AttendanceBoxPopupDialog && it.dialog?.isShowing == true } }
        awaitUntil(condition = sheetShows)

        // the user turns the phone
        controller.recreate()
        awaitUntil(condition = sheetShows)
    }

    @Test
    fun cashHistoryShowsTodaysRows() {
        val user = CashTestSupport.loggedIn(server)
        server.addCash(user, 10, "캐시박스")
        server.addCash(user, 5, "뉴스")
        server.forbidden = true // the first page fails

        val activity = Robolectric.buildActivity(CashHistoryListActivity::class.java).setup().get()

        val list = activity.findViewById<ComplexListView>(R.id.avt_cp_chla_wrap_cash_history_list)
        awaitUntil { runCatching { viewWithText(list, "다시 시도") }.isSuccess }
        server.forbidden = false
        tap(activity, viewWithText(list, "다시 시도"))
        // Two rows match the two cash entries added for this user, once the retried page loads.
        awaitUntil { list.recyclerView.isShown && list.recyclerView.childCount == 2 }
        // The server records each request as its method followed by its path.
        assertTrue(server.requests.contains("GET /cash/history"))
    }

    @Test
    fun theTabsKeepTheirScreensAndAnInventoryItemIsUsed() {
        val user = CashTestSupport.loggedIn(server)
        val item = server.addInventoryItem(user, "편의점 상품권", 1)
        val mainController = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainParcel.NAME, MainParcel(BottomTabMenuType.OFFERWALL))).setup()
        val main = mainController.get()

        tap(main, main.findViewById(R.id.avt_cp_cbml_ly_tab_menu_inventory))
        tap(main, main.findViewById(R.id.avt_cp_cbml_ly_tab_menu_more))
        val notice = main.findViewById<View>(R.id.avt_cp_mmf_tv_notice)
        // A width above zero means the More screen was actually laid out before the test switches
        // back to the inventory tab.
        awaitUntil { notice.isShown && notice.width > 0 }
        tap(main, main.findViewById(R.id.avt_cp_cbml_ly_tab_menu_inventory))

        // the inventory shown again still holds the item, which is used from its screen
        val list = main.findViewById<ComplexListView>(R.id.avt_cp_imf_wrap_list).recyclerView
        // The inventory list still has its one item after the tab switches, which shows its screen
        // was kept.
        awaitUntil { list.isShown && list.childCount == 1 }
        tap(main, list.getChildAt(0))
        // The for-result variant keeps the full intent, and receiveResult later needs that intent
        // to deliver the detail's result.
        val started = shadowOf(main).nextStartedActivityForResult
        // Pausing and stopping the main activity matches its state while the detail activity
        // covers it.
        mainController.pause().stop()
        val detail = Robolectric.buildActivity(InventoryViewActivity::class.java, started.intent).setup().get()
        awaitUntil { runCatching { viewWithText(detail.window.decorView, "사용하기") }.isSuccess }
        tap(detail, viewWithText(detail.window.decorView, "사용하기"))
        awaitUntil { detail.isFinishing }
        // The status is read from the server's copy of the item, which the use request changed.
        assertEquals(3, item.getInt("status"))
        // Restart, then the result, then resume follows the framework's order, where a result
        // arrives before onResume.
        mainController.restart()
        shadowOf(main).receiveResult(started.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        mainController.resume()
        // After the result, the used item's row is drawn at 0.2 alpha.
        awaitUntil { list.getChildAt(0)?.alpha == .2f }
    }
}
