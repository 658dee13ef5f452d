/*
 * Seeds Firestore for a newly signed-in user with two coloured regions and three histories, and
 * queues one ad entry in the Mobon inventory. It then opens the main activity, switches to the
 * dashboard tab and checks each card's text against those seeds. The region cache and the ad
 * container fill in later than the tab switch, so the test idles in bounded loops before it reads
 * them. tearDown stops Koin and empties the shared inventory, so the next test starts with no
 * queued ad.
 */
package com.selmerex.koreamapv2.renew.ui.main

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.region.cache.RegionCache
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.mobon.sdk.MobonSDK
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.db.vo.NewRegion
import com.selmerex.koreamapv2.renew.ui.custom.DashBoardCardView
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewDashBoardFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.idle
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/**
 * The dashboard's four cards count the user's visited regions (of all regions), colour-only
 * regions, the most-visited province and the posted histories; the native ad card comes through
 * the waterfall (Mobon first).
 */
@RunWith(RobolectricTestRunner::class)
class NewDashBoardFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
        // MobonSDK.inventory is static and outlives the test. It holds the lock while removing
        // index 0 until the length is zero, which drops the entry queued here so a later test is
        // not served this ad.
        synchronized(MobonSDK.inventory) { while (MobonSDK.inventory.length() > 0) MobonSDK.inventory.remove(0) }
    }

    /**
     * Reads the number text of a dashboard card, such as "1개" or "2/N".
     */
    private fun DashBoardCardView.value() = binding.countText.text.toString()

    @Test
    fun cardsCountUserDataAndAdCardShows() {
        val uid = signInFreshUser()
        val db = FirebaseFirestore.getInstance()
        runBlocking {
            // Two region documents, each coloured: 11010 and 26110. They give the numerator 2 on
            // the fourth card.
            db.collection("regions/$uid/region").document("11010").set(NewRegion("종로구", "11010", true, "#ff0000")).await()
            db.collection("regions/$uid/region").document("26110").set(NewRegion("중구", "26110", true, "#00ff00")).await()
            // Three histories: a and b on 11010, and c on 11020, which has no region document. All
            // three still count toward the third card.
            for ((key, code) in listOf("a" to "11010", "b" to "11010", "c" to "11020")) {
                db.collection("new_history/$uid/list").document(uid + key).set(
                    hashMapOf("history_key" to uid + key, "user_id" to uid, "region_code" to code,
                        "region_name" to "", "title" to key, "memo" to "", "images" to listOf<String>(),
                        "date" to Timestamp(Date()), "start_date" to Timestamp(Date()), "end_date" to Timestamp(Date()))
                ).await()
            }
        }
        // One ad entry with an empty pcode. Its site_name is the text the ad card's title must
        // show.
        MobonSDK.inventory.put(JSONObject().put("site_name", "Dashboard shop").put("img", "https://img.example/a.png")
            .put("img_logo", "https://img.example/l.png").put("purl", "https://shop.example/item").put("pcode", ""))
        // Idles at most 100 times while the region cache is empty; once it has entries, the
        // remaining turns do nothing. The fourth card's denominator is read from the cache size,
        // so it must be filled first.
        repeat(100) { if (RegionCache.regions.isEmpty()) idle() }

        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.tab_dashboard
        idle()
        val dashboard = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NewDashBoardFragment
        // The ad view joins the container after the tab switch, so this idles up to 100 times
        // until the container has a child.
        repeat(100) { if (dashboard.binding.container.childCount == 0) idle() }

        // Two region documents were stored, so the card reads 2 out of every region the cache
        // holds.
        assertEquals("2/${RegionCache.regions.size}", dashboard.binding.cardFourth.value())
        // Coloured: 11010 (two histories) and 26110 (none); only 26110 is colour-only.
        assertEquals("1개", dashboard.binding.cardSecond.value())
        // Most histories sit under 11010 (two of three), so the expected province is the one
        // holding that code.
        assertEquals("서울특별시", dashboard.binding.cardFirst.value())
        // Counts histories rather than regions: a, b and c make three, including the one on a code
        // with no region document.
        assertEquals("3개", dashboard.binding.cardThird.value())
        assertEquals(1, dashboard.binding.container.childCount)
        val title = dashboard.binding.container.getChildAt(0).findViewById<TextView>(R.id.tv_mobon_ad_non_target_title)
        assertEquals("Dashboard shop", title.text.toString())
    }
}
