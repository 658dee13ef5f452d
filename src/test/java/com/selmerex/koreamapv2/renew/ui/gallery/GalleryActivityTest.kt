/*
 * Seeds a history with three photo URLs, opens its detail screen and clicks the first page of the
 * detail's photo pager. The started intent must name GalleryActivity and carry the same three URLs
 * in order. The gallery is then built from that intent, and its page title is polled as the pager
 * moves from the first page to the last.
 */
package com.selmerex.koreamapv2.renew.ui.gallery

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selmerex.koreamapv2.renew.ui.gallery.activity.GalleryActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity
import com.selmerex.koreamapv2.renew.ui.clickable
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.seedHistory
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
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

/** A detail photo tap opens the viewer on all the history's photos, with an n/total indicator. */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun detailPhotoOpensPagerWithIndicator() {
        val uid = signInFreshUser()
        val photos = listOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")
        seedHistory(uid, "${uid}g", "photos", Date(1_700_000_000_000L), photos)
        val detail = Robolectric.buildActivity(NewHistoryDetailActivity::class.java,
            Intent().putExtra("EXTRA_HISTORY_KEY", "${uid}g")).setup().get()
        val pager = detail.binding.viewPager
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, which is the only way
        // the test can reach a page's view holder.
        val pages = pager.getChildAt(0) as RecyclerView
        assertTrue(idleUntil { pages.findViewHolderForAdapterPosition(0) != null })
        // The click goes to the first view in the page's tree that has a click listener, which
        // need not be the item root.
        clickable(pages.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        idleUntil { true }
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        assertEquals(photos, intent.getStringArrayExtra("PARAM_URI_LIST")!!.toList())

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val indicator = gallery.binding.tvPageTitle as TextView
        // The indicator is expected to read position plus one over the list size: index 0 of 3
        // gives 1/3, and index 2 gives 3/3.
        assertTrue(idleUntil { indicator.text.toString() == "1/3" })
        gallery.binding.viewPager.currentItem = 2
        assertTrue(idleUntil { indicator.text.toString() == "3/3" })
    }
}
