package com.zenrovel.sdk.cashbutton.ui.main

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.history.CashHistoryListActivity
import com.zenrovel.sdk.cashbutton.ui.inventory.InventoryMainFragment
import com.zenrovel.sdk.cashbutton.ui.more.MoreMainFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferWallListFragment
import com.zenrovel.sdk.cashbutton.ui.offerwall.OfferWallViewActivity
import example.reward.RewardApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C3 offerwall, C4 cash history, C8 the main tabs host. */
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
    fun tearDown() = server.stop()

    private fun mainActivity(menu: BottomTabMenuType): MainActivity {
        val intent = Intent().putExtra(MainParcel.NAME, MainParcel(menu))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun offerwallListOpensTheAdAndItsClickIsRecordedAndLanded() {
        val user = CashTestSupport.loggedIn(server).apply { ageVerified = true }
        PrefRepository.Account.ageVerified = true
        val ad = server.addOfferwall("앱 설치하기", 300, "game", "CPI", "com.example.game")
        val main = mainActivity(BottomTabMenuType.OFFERWALL)

        var list: RecyclerView? = null
        awaitUntil {
            list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OfferWallListFragment>().firstOrNull()?.binding?.avtCpOlfWrapList?.recyclerView
            (list?.adapter?.itemCount ?: 0) > 0
        }
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        list!!.getChildAt(0).performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(OfferWallViewActivity::class.java.name, started.component?.className)
        val view = Robolectric.buildActivity(OfferWallViewActivity::class.java, started).setup().get()
        awaitUntil { server.requests.contains("POST /advertising/offerwall/impression") && !view.findViewById<TextView>(R.id.avt_cp_ova_tv_action_type).text.isNullOrEmpty() }
        view.findViewById<android.view.View>(R.id.avt_cp_ova_button_confirm).performClick()
        awaitUntil { user.journeys[ad.getString("advertiseID")] == 1 }
        awaitUntil { shadowOf(view).nextStartedActivity?.action == Intent.ACTION_VIEW }
    }

    @Test
    fun cashHistoryShowsTodaysRows() {
        val user = CashTestSupport.loggedIn(server)
        server.addCash(user, 10, "캐시박스")
        server.addCash(user, 5, "뉴스")

        val activity = Robolectric.buildActivity(CashHistoryListActivity::class.java).setup().get()

        val list = activity.findViewById<ComplexListView>(R.id.avt_cp_chla_wrap_cash_history_list)
        awaitUntil { (list.recyclerView.adapter?.itemCount ?: 0) == 2 }
        assertTrue(server.requests.contains("GET /cash/history"))
    }

    @Test
    fun theBottomMenuSwitchesBetweenTheTabs() {
        CashTestSupport.loggedIn(server)
        val main = mainActivity(BottomTabMenuType.INVENTORY)
        awaitUntil { main.supportFragmentManager.fragments.any { it is InventoryMainFragment } }
        awaitUntil { server.requests.contains("GET /inventory/items") }

        main.onSelected(BottomTabMenuType.MORE)
        awaitUntil { main.supportFragmentManager.fragments.any { it is MoreMainFragment && it.isResumed } }
    }
}
