/*
 * Drives the all-histories tab of the main screen against histories seeded for a fresh user.
 * openAllHistoryTab selects the tab and pulls the shown fragment out of the nav host, so both
 * tests can reach the fragment's adapter and views directly. One test checks the first page of
 * 100, the extra page loaded on scroll and the detail launch. The other checks the empty state and
 * its button.
 */
package com.selmerex.koreamapv2.renew.ui.history

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.selmerex.koreamapv2.renew.vo.AllHistoryList
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.clickable
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.seedHistory
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/** The all-histories tab pages the user's histories by start date and opens a detail. */
@RunWith(RobolectricTestRunner::class)
class NewAllHistoryListTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openAllHistoryTab(): Pair<NewMainActivity, NewAllHistoryListFragment> {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the navigation listener as a tab tap would. The idle
        // lets the fragment transaction finish before the fragment is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.tab_all_history
        idleUntil { true }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The showing destination's fragment is the nav host's primary navigation fragment. The
        // cast fails if another tab is shown.
        return main to host.childFragmentManager.primaryNavigationFragment as NewAllHistoryListFragment
    }

    @Test
    fun pagesByStartDateLoadsNextPageOnScrollAndOpensDetail() {
        val uid = signInFreshUser()
        // 101 histories: a full page of 100, then one more; day i starts i days before the newest.
        (0..100).forEach { seedHistory(uid, "${uid}k$it", "trip $it", Date(1_700_000_000_000L - it * 86_400_000L)) }

        val (main, fragment) = openAllHistoryTab()
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Only 100 of the 101 arrive first, newest start first. Index 0 is k0 at
        // 1_700_000_000_000, and index 99 is k99, 99 days older.
        assertTrue(idleUntil { fragment.adapter.itemCount == 100 })
        assertEquals("${uid}k0", (fragment.adapter.items[0] as AllHistoryList).historyKey)
        assertEquals("${uid}k99", (fragment.adapter.items[99] as AllHistoryList).historyKey)

        // Scrolling to the end asks for the page after the cursor.
        recycler.scrollToPosition(99)
        // k100 is the oldest and the only history past the cursor, so the count must go to exactly
        // 101.
        assertTrue(idleUntil { fragment.adapter.itemCount == 101 })
        assertEquals("${uid}k100", (fragment.adapter.items[100] as AllHistoryList).historyKey)
        // the row the user was on stays in view, with the new page after it
        assertTrue(idleUntil(10) { recycler.findViewHolderForAdapterPosition(99) != null })

        recycler.scrollToPosition(0)
        idleUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        // After scrolling back, position 0 holds k0, so the detail that opens must carry k0's key.
        clickable(recycler.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        idleUntil { true }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NewHistoryDetailActivity::class.java.name, next.component!!.className)
        assertEquals("${uid}k0", next.getStringExtra("EXTRA_HISTORY_KEY"))
    }

    @Test
    fun emptyListShowsTheEmptyStateWhoseButtonGoesToTheMap() {
        signInFreshUser()
        val (main, fragment) = openAllHistoryTab()
        val empty = fragment.requireView().findViewById<View>(R.id.cl_empty)
        // A user with no histories gets no rows. The empty view is waited for rather than checked
        // at once, because the load finishes after setup.
        assertTrue(idleUntil { empty.visibility == View.VISIBLE })

        clickable(empty)!!.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Clicking the empty state's clickable view must move the nav controller to the map tab.
        assertTrue(idleUntil { host.navController.currentDestination?.id == R.id.tab_map })
    }
}
