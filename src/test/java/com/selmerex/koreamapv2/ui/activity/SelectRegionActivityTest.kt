/*
 * Tests the region picker reached from the colour editor. The map, the editor and the picker are
 * each built from the intent the screen before them started, so the picker gets the same extras as
 * in the app. The list starts with 229 entries and a search for "종로" leaves one. Tapping that
 * entry and confirming finishes the picker with RESULT_OK and the picked SelectRegion.
 */
package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.history.model.SelectRegion
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** L5: the region picker with search, reached from the colour editor. */
@RunWith(RobolectricTestRunner::class)
class SelectRegionActivityTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun searchNarrowsTheListAndAConfirmedTapReturnsTheRegion() {
        val uid = OldFlow.newUser().uid
        // Region 11010 gets a saved colour first, and the returned SelectRegion carries that
        // "#ff0000" as its last value.
        FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11010")
            .set(mapOf("region_code" to "11010", "fill_color" to "#ff0000"))
        val main = OldFlow.openMain()
        main.binding.fab.performClick()
        val detail = Robolectric.buildActivity(RegionDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        detail.findViewById<android.view.View>(R.id.layout_visit_region).performClick()

        val picker = Robolectric.buildActivity(SelectRegionActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        OldFlow.idle()
        val recycler = picker.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(229, recycler.adapter!!.itemCount)

        // With submit set to false, setQuery filters the list without submitting the search.
        picker.findViewById<SearchView>(R.id.search_view).setQuery("종로", false)
        OldFlow.idle()
        assertEquals(1, recycler.adapter!!.itemCount)
        // Measuring and laying out the list binds its single row as a child view so it can be
        // clicked.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(0).performClick()
        OldFlow.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        OldFlow.idle()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getSerializableExtra("key_select_region") as SelectRegion
        // The result names 11010 with "종로구", "서울특별시" and the saved colour, even though the search
        // typed only part of the name.
        assertEquals(SelectRegion("11010", "종로구", "서울특별시", "#ff0000"), picked)
    }
}
