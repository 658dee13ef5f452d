/*
 * Seeds three histories, two in region 11010 and one in 21010, then opens NewHistoryListActivity
 * for 11010. It checks the filtering and order through the adapter, and the action bar title. It
 * then checks that a row tap starts the detail for a result and that the FAB starts the wizard
 * with the same region.
 */
package com.selmerex.koreamapv2.renew.ui.history

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.vo.HistoryList
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.clickable
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.seedHistory
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/** One region's histories, titled by the region; the FAB writes a new one, a row opens it. */
@RunWith(RobolectricTestRunner::class)
class NewHistoryListTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listsTheRegionsHistoriesAndOpensWizardAndDetail() {
        val uid = signInFreshUser()
        seedHistory(uid, "${uid}old", "old trip", Date(1_600_000_000_000L))
        seedHistory(uid, "${uid}new", "new trip", Date(1_700_000_000_000L), listOf("https://img.example/1.jpg"))
        // This history has a different region code, so it must be left out even though its date
        // lies between the other two.
        seedHistory(uid, "${uid}other", "elsewhere", Date(1_650_000_000_000L), regionCode = "21010", regionName = "중구")

        val region = LocalRegion("종로구", "11010")
        val intent = Intent().putExtra("param_select_region", region)
        val activity = Robolectric.buildActivity(NewHistoryListActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)

        // The region's two histories, newest first, then the loading row the list always ends with.
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 3 })
        // filterIsInstance drops the trailing loading row, leaving new (1_700_000_000_000) before
        // old (1_600_000_000_000).
        assertEquals(listOf("${uid}new", "${uid}old"),
            activity.adapterLazy.value.items.filterIsInstance<HistoryList>().map { it.historyKey })
        // The title comes from the region name passed in the intent.
        assertEquals("종로구", activity.supportActionBar!!.title.toString())

        idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        clickable(recycler.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        idleUntil { true }
        val detail = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewHistoryDetailActivity::class.java.name, detail.intent.component!!.className)
        // The row starts the detail for a result with request code 702 and passes the newest
        // history's key.
        assertEquals(702, detail.requestCode)
        assertEquals("${uid}new", detail.intent.getStringExtra("EXTRA_HISTORY_KEY"))

        activity.findViewById<android.view.View>(R.id.fab).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(NewHistoryEditActivity::class.java.name, edit.component!!.className)
        // The FAB starts the wizard without asking for a result and passes on the region the list
        // was given.
        assertEquals(region, edit.getSerializableExtra("param_select_region"))
    }
}
