/*
 * Builds NewVisitedRegionListActivity through the full Robolectric lifecycle and checks that the
 * first child of the content frame is the binding's root, so the bound layout is what the screen
 * installed, and that the screen does not finish on start.
 */
package com.selmerex.koreamapv2.renew.ui.region

import com.selmerex.koreamapv2.renew.ui.region.activity.NewVisitedRegionListActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The declared visited-region list screen opens with its own layout bound. */
@RunWith(RobolectricTestRunner::class)
class NewVisitedRegionListActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun opensWithItsLayout() {
        val activity = Robolectric.buildActivity(NewVisitedRegionListActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        assertSame(content, activity.binding.root)
        assertFalse(activity.isFinishing)
    }
}
