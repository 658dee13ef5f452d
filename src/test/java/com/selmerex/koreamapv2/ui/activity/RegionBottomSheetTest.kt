/*
 * Tests the bottom sheet MainActivity shows for a region tapped on the map. The tap helper calls
 * the bridge's regionClick for region 11010 with a chosen fill colour, idles, and returns the view
 * of the sheet then found by its fragment tag. Each step therefore works on the sheet from its own
 * tap. The test checks when the delete control shows, the intents the colour and history buttons
 * start with a serialized MapRegion, and that a confirmed delete clears the map and removes the
 * Firestore document.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.region.RegionBottomSheetFragment
import app.webbridge.MapBridge
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.MainActivity
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.vo.MapRegion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** L3: the sheet a region tap on the original map opens. */
@RunWith(RobolectricTestRunner::class)
class RegionBottomSheetTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun tap(main: MainActivity, fill: String): View {
        val bridge = shadowOf(main.binding.webView).getJavascriptInterface("sample_korea_map_v2") as MapBridge
        bridge.regionClick("{\"name\":\"종로구\",\"code\":\"11010\",\"name_eng\":\"Jongno-gu\",\"fill_color\":\"$fill\"}")
        OldFlow.idle()
        // The `as` cast throws if no fragment has the tag, and requireView throws if the fragment
        // has no view yet, so a sheet that failed to open fails the test here.
        return (main.supportFragmentManager.findFragmentByTag("region_bottom_fragment") as RegionBottomSheetFragment).requireView()
    }

    @Test
    fun sheetOpensDetailAndHistoryAndDeletesTheColourAfterConfirm() {
        val uid = OldFlow.newUser().uid
        val regionDoc = FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11010")
        // The seeded document has a colour but no region name; the sheet's title still names the
        // region from the tapped JSON.
        regionDoc.set(mapOf("region_code" to "11010", "fill_color" to "#ff0000"))
        val main = OldFlow.openMain()

        // An uncoloured region offers no delete.
        assertEquals(View.INVISIBLE, tap(main, "#ffffff").findViewById<View>(R.id.delete).visibility)

        var sheet = tap(main, "#ff0000")
        // The title joins "서울특별시" and the tapped name with "@"; the first part is not in the
        // tapped JSON.
        assertEquals("서울특별시@종로구", sheet.findViewById<TextView>(R.id.title).text.toString())
        sheet.findViewById<View>(R.id.btn_fill_color).performClick()
        OldFlow.idle()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(RegionDetailActivity::class.java.name, detail.component?.className)
        // The colour button starts RegionDetailActivity with the region under
        // key_region_detail_data, carrying the tapped code 11010.
        assertEquals("11010", (detail.getSerializableExtra("key_region_detail_data") as MapRegion).code)

        // A fresh tap before each button gives a new sheet view to click, instead of reusing the
        // one from the step before.
        sheet = tap(main, "#ff0000")
        sheet.findViewById<View>(R.id.btn_show_history_list).performClick()
        OldFlow.idle()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(HistoryListActivity::class.java.name, history.component?.className)
        assertEquals("11010", (history.getSerializableExtra("key_history_region_data") as MapRegion).code)

        sheet = tap(main, "#ff0000")
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.delete).visibility)
        sheet.findViewById<View>(R.id.delete).performClick()
        OldFlow.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        OldFlow.idle()
        // The map gets deleteColor with the code unquoted, and the region's document is gone.
        assertEquals("javascript:deleteColor(11010);", shadowOf(main.binding.webView).lastLoadedUrl)
        assertFalse(regionDoc.get().result.exists())
    }
}
