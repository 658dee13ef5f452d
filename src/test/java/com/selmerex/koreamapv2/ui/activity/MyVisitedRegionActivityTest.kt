/*
 * Checks the visited regions list reached from the map's drawer. Two coloured regions are seeded
 * in Firestore, and the list is built from the intent MainActivity started. Deleting the first row
 * and confirming must remove that region's document, keep the other and set RESULT_OK for the map.
 */
package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** L6: the visited regions list from the map's drawer, with delete. */
@RunWith(RobolectricTestRunner::class)
class MyVisitedRegionActivityTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun confirmedDeleteRemovesTheRegionAndReportsBack() {
        val uid = OldFlow.newUser().uid
        val regions = FirebaseFirestore.getInstance().collection("regions/$uid/region")
        regions.document("11010").set(mapOf("region_code" to "11010", "region_name" to "종로구", "fill_color" to "#ff0000"))
        regions.document("11020").set(mapOf("region_code" to "11020", "region_name" to "중구", "fill_color" to "#00ff00"))
        val main = OldFlow.openMain()
        main.binding.navView.menu.performIdentifierAction(R.id.menu_my_visited_region, 0)

        // Building the activity from the intent the drawer started gives it the same extras the
        // map passed.
        val visited = Robolectric.buildActivity(MyVisitedRegionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        OldFlow.idle()
        val recycler = visited.findViewById<RecyclerView>(R.id.recycler)
        // Both seeded documents show as rows.
        assertEquals(2, recycler.adapter!!.itemCount)
        // Measuring and laying the list out at 1000 by 2000 pixels binds the rows as child views,
        // which getChildAt needs.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)

        // The delete button only opens a confirmation dialog; nothing is removed until the
        // dialog's positive button is pressed.
        recycler.getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
        OldFlow.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        OldFlow.idle()

        // The row count drops from 2 to 1, and the Firestore checks show the removed row was 11010
        // while 11020 stays.
        assertEquals(1, recycler.adapter!!.itemCount)
        assertFalse(regions.document("11010").get().result.exists())
        assertTrue(regions.document("11020").get().result.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(visited).resultCode)
    }
}
