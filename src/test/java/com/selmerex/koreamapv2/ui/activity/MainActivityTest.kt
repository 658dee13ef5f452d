/*
 * Drives the map screen for a fresh signed-in user whose region colours sit in Firestore under
 * regions/<uid>/region. The test calls the MapBridge JavaScript interface directly in place of
 * map.html, then reads the WebView's last loaded URL to see which script the activity sent back.
 * Region add and delete events go through the shared Rx bus subject, and each is checked both in
 * the script and in the Firestore document. Every step is followed by OldFlow.idle so work queued
 * on the main looper runs before the assertion. Each test ends by signing out and stopping Koin.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.region.event.AddRegionEvent
import app.region.event.DeleteRegionEvent
import app.ui.region.RegionBottomSheetFragment
import app.webbridge.MapBridge
import bus.rx.RxBusProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.MainActivity
import com.selmerex.koreamapv2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** L2: the original map screen. The page's scripts don't run under Robolectric, so the test calls the bridge as map.html would. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * The interface is looked up by the name it was registered under, "sample_korea_map_v2", and
     * cast to MapBridge; a missing or different object makes the cast throw.
     */
    private fun bridge(main: MainActivity) =
        shadowOf(main.binding.webView).getJavascriptInterface("sample_korea_map_v2") as MapBridge

    /**
     * The activity opens the page and runs scripts through loadUrl alike, so this is the latest
     * script call, or the page URL before any call.
     */
    private fun lastScript(main: MainActivity) = shadowOf(main.binding.webView).lastLoadedUrl

    @Test
    fun mapDrawsSavedColoursAndFollowsRegionEvents() {
        val uid = OldFlow.newUser().uid
        // The document is written before openMain so the saved colour is already there when the
        // map asks for it.
        FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11010")
            .set(mapOf("region_code" to "11010", "region_name" to "종로구", "fill_color" to "#ff0000"))
        val main = OldFlow.openMain()
        assertEquals("file:///android_asset/map.html", lastScript(main))

        bridge(main).ready()
        OldFlow.idle()
        // ready() makes the activity pass the saved regions to onLoadMap as a JSON array holding
        // only region_code and fill_color; region_name is stored but not sent.
        assertEquals("javascript:onLoadMap('[{\"region_code\":\"11010\",\"fill_color\":\"#ff0000\"}]');", lastScript(main))
        bridge(main).loadingFinish()
        OldFlow.idle()
        // loadingFinish hides the loading layout; the safe call lets a null layout reach the
        // assertion and fail there.
        assertEquals(View.GONE, main.loadingLayout?.visibility)
        // The toolbar's save item asks for the storage permission the map is saved under.
        OldFlow.tap(main, main.findViewById(R.id.menu_save_map))
        assertEquals(3030, shadowOf(main).lastRequestedPermission.requestCode)

        RxBusProvider.instance.subject.onNext(AddRegionEvent("11020", "#00ff00", "중구"))
        OldFlow.idle()
        // An AddRegionEvent both draws the colour through fillColor, with code, colour and name
        // quoted, and writes document 11020.
        assertEquals("javascript:fillColor('11020', '#00ff00', '중구');", lastScript(main))
        assertTrue(FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11020").get().result.exists())

        RxBusProvider.instance.subject.onNext(DeleteRegionEvent("11020"))
        OldFlow.idle()
        // deleteColor gets the code unquoted, and the document written by the add event is gone.
        assertEquals("javascript:deleteColor(11020);", lastScript(main))
        assertFalse(FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11020").get().result.exists())

        // A tap on a region opens its bottom sheet.
        bridge(main).regionClick("{\"name\":\"종로구\",\"code\":\"11010\",\"name_eng\":\"Jongno-gu\",\"fill_color\":\"#ff0000\"}")
        OldFlow.idle()
        // The sheet is found by the tag "region_bottom_fragment"; the safe cast turns a fragment
        // of another type into null, so assertNotNull catches that too.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("region_bottom_fragment") as? RegionBottomSheetFragment)

        // The drawer opens the visited regions screen for a result.
        main.binding.navView.menu.performIdentifierAction(R.id.menu_my_visited_region, 0)
        // The drawer item must use startActivityForResult, so the entry is read from
        // nextStartedActivityForResult along with its request code 30454.
        val next = shadowOf(main).nextStartedActivityForResult
        assertEquals(MyVisitedRegionActivity::class.java.name, next.intent.component?.className)
        assertEquals(30454, next.requestCode)
    }

    @Test
    fun mergeNoticeDontShowAgainSticks() {
        OldFlow.newUser()
        val main = OldFlow.openMain()
        // The interstitial can't load here; its failure carries on to the merge notice.
        main.interstitialAd!!.adListener.onAdFailedToLoad(0)
        OldFlow.idle()
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(notice.isShowing)
        // The neutral button is the don't-show-again choice: it writes false under
        // MAP_MERGE_ALERT_1 in "example.korea.map.pref", whose default read here is true.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        OldFlow.idle()
        assertFalse(main.getSharedPreferences("example.korea.map.pref", Context.MODE_PRIVATE)
            .getBoolean("MAP_MERGE_ALERT_1", true))

        // ShadowDialog.reset clears the latest dialog, so a null after handleHistoryIntent shows
        // that no new notice came up once the flag was false.
        ShadowDialog.reset()
        MainActivity.handleHistoryIntent(main)
        OldFlow.idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
