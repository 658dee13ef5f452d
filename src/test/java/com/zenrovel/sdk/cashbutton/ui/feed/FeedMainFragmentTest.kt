/*
 * Drives the main screen under Robolectric against a local reward API server to check the news
 * tab. setUp starts the server, initialises the SDK and adds a feed unit id to the server's
 * settings. tearDown empties the native ad loader's inventory, which is held on the class and
 * would otherwise carry ads into the next test, then stops the server. One test seeds a single ad
 * and follows it from its banner row, through a tap and a return, to the overlay that starts the
 * feed action. The other makes the first news request fail and checks that the retry row reloads
 * the list.
 */
package com.zenrovel.sdk.cashbutton.ui.feed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.selmerex.koreamapv2.renew.ui.tap
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport.awaitUntil
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand
import example.reward.RewardApiServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The NEWS tab's feed shows the rewards ads as rows of the cash SDK's native banner; a tapped ad offers the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class FeedMainFragmentTest {

    private lateinit var server: RewardApiServer

    @Before
    fun setUp() {
        server = CashTestSupport.startServer()
        CashTestSupport.initSdk()
        // Put in after the server starts and before any screen opens, so every screen a test opens
        // finds the feed unit in the settings the server returns.
        server.settings.put("advertise", JSONObject().put("network", JSONObject().put("zenvitec", JSONObject().put("feedUnitID", "feed-1"))))
    }

    @After
    fun tearDown() {
        // Each test that adds ads relies on this clear to start from an empty inventory.
        NativeAdLoader.inventory.clear()
        server.stop()
    }

    @Test
    fun anAdRowOfTheNewsFeedTappedOffersTheFeed() {
        // The row's title is later asserted against this ad's first text, which ties the shown row
        // to this ad.
        NativeAdLoader.inventory.add(Ad(Creative(Creative.Type.NATIVE), "퀴즈 풀고 적립", "정답을 맞히면 캐시", "", "", 25))
        val main = CashTestSupport.openMainScreen()
        tap(main, main.findViewById(R.id.avt_cp_cbml_ly_tab_menu_news_pick))
        // The news tab asks for a birth date before it shows content, and this date belongs to an
        // adult.
        CashTestSupport.verifyAge("19900101")

        // with ads the tab opens on the feed page
        awaitUntil { main.findViewById<View>(R.id.avt_cp_cbna_ly_native)?.isShown == true }
        val title = main.findViewById<TextView>(R.id.avt_cp_cbnl_tv_title)
        assertEquals("퀴즈 풀고 적립", title.text.toString())
        // The reward type label and the amount come from the screen, not from this ad, so they are
        // checked as literal strings.
        assertEquals("보기", main.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward_type_title).text.toString())
        assertEquals("100", main.findViewById<TextView>(R.id.avt_cp_cbnl_tv_reward).text.toString())

        // the user taps the ad and comes back: the overlay over the ad offers the feed
        tap(main, title)
        // Runs the tasks the click posted before the window focus change below, which stands in
        // for the user coming back from the ad.
        shadowOf(Looper.getMainLooper()).idle()
        main.window.decorView.dispatchWindowFocusChanged(true)
        val overlay = main.findViewById<View>(com.zenvitec.buzzad.benefit.nativead.R.id.nativeToFeedOverlayRippleView)
        awaitUntil { overlay.isShown }
        assertEquals("Go to feed", main.findViewById<TextView>(com.zenvitec.buzzad.benefit.nativead.R.id.nativeToFeedOverlayEmphasizedText).text.toString())
        tap(main, overlay)
        // peek leaves the intent in place, so the next line can still take it with
        // nextStartedActivity.
        awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(NavigateCommand.ACTION_FEED, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun aNewsListThatFailsToLoadOffersRetry() {
        server.addNews("오늘의 뉴스", 10)
        // the news list, asked for when the screen opens, fails
        val main = CashTestSupport.openMainScreenController("뉴스") { server.forbidden = true }.get()

        val list = main.findViewById<ComplexListView>(R.id.avt_cp_npmf_wrap_list)
        // runCatching turns viewWithText's failure into false, so the wait polls until the retry
        // row exists.
        awaitUntil { runCatching { CashTestSupport.viewWithText(list, "다시 시도") }.isSuccess }
        server.forbidden = false
        tap(main, CashTestSupport.viewWithText(list, "다시 시도"))
        // One child matches the single news item added at the start, once the list has reloaded.
        awaitUntil { list.recyclerView.isShown && list.recyclerView.childCount == 1 }
    }
}
