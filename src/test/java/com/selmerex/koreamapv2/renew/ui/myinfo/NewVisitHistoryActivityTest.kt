/*
 * Seeds one visited region for a freshly signed-in user in Firestore, opens the visit-history
 * screen under Robolectric and checks its adapter rows against RegionCache. The test waits for
 * RegionCache to load first, because both the expected row count and the seeded region come from
 * it. After the list checks it lays out the RecyclerView at a fixed size so view holders exist,
 * clicks the first region row and reads the region back from the bottom sheet's arguments.
 */
package com.selmerex.koreamapv2.renew.ui.myinfo

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ad.RegionSelectSheet
import app.region.cache.RegionCache
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The visited-regions list holds every region of the region list, the visited ones first
 * with their colours, and a row opens the region sheet for its region.
 */
@RunWith(RobolectricTestRunner::class)
class NewVisitHistoryActivityTest {

    @After
    fun tearDown() {
        // Stops the Koin context after each test so the next test's application starts with none
        // running.
        stopKoin()
    }

    @Test
    fun listsVisitedRegionsFirstAndOpensTheSheet() {
        idleUntil { RegionCache.regions.isNotEmpty() }
        val uid = signInFreshUser()
        // Taking the last cached region means the list has to move it ahead of the others for the
        // first-rows checks to pass.
        val visited = RegionCache.regions.last()
        runBlocking {
            // The document id is the region code, and the write is awaited so it is stored before
            // the activity loads its list.
            FirebaseFirestore.getInstance().collection("regions/$uid/region").document(visited.code).set(
                hashMapOf("region_code" to visited.code, "region_name" to visited.name, "fill_color" to "#FF0000")
            ).await()
        }

        val activity = Robolectric.buildActivity(NewVisitHistoryActivity::class.java).setup().get()
        val adapter = activity.adapterLazy.value
        idleUntil { adapter.items.isNotEmpty() }
        val rows = adapter.items.filterIsInstance<VisitHistoryList>()
        // One row is expected per cached entry, duplicates included; filterIsInstance drops any
        // adapter item that is not a VisitHistoryList.
        assertEquals(RegionCache.regions.size, rows.size)
        // Visited first (RegionCache may hold the list more than once when the app started
        // several times in this JVM), with the colour; every other row unvisited.
        val firstVisited = rows.takeWhile { it.isVisited }
        assertTrue(firstVisited.isNotEmpty())
        assertTrue(firstVisited.all { it.localRegion.code == visited.code && it.localRegion.fillColor == "#FF0000" })
        assertTrue(rows.drop(firstVisited.size).none { it.isVisited || it.localRegion.code == visited.code })

        val recycler = activity.binding.recycler
        // An exact 1080x1920 measure and layout make the RecyclerView bind view holders, which
        // findViewHolderForAdapterPosition needs in order to return one.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // The first VisitHistoryList position, which by the checks above belongs to the visited
        // region.
        val first = (0 until adapter.itemCount).first { adapter.items[it] is VisitHistoryList }
        val holder = recycler.findViewHolderForAdapterPosition(first) as RecyclerView.ViewHolder
        holder.itemView.performClick()
        // Drains the main looper so the sheet's fragment transaction has committed before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("NewSelectRegionBottomFragment") as RegionSelectSheet
        assertEquals(visited.code, (sheet.requireArguments().getSerializable("key_region") as LocalRegion).code)
    }
}
