/*
 * Drives the map tab of the main activity under Robolectric. Before each test, a new user is
 * signed in who already has one red region, 11010. Each test then opens the activity and reaches
 * the map fragment as the nav host's primary fragment. The WebView runs no script, so the tests
 * call the registered MapJsBridge directly and read the shadow's last loaded URL to see what the
 * fragment sent back to the page. The region sheet is found by its fragment tag after each tap,
 * and started activities and their results are read and delivered through the activity's shadow.
 */
package com.selmerex.koreamapv2.renew.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.ad.RegionSelectSheet
import app.web.bridge.MapJsBridge
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.db.vo.NewRegion
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewMapFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import android.view.View
import app.dashboard.ad.AfterSelectColorFragment
import com.google.firebase.Timestamp
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.ui.region.activity.NewRegionFillColorActivity
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import com.selmerex.koreamapv2.renew.ui.idle
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/**
 * The map page is loaded; when its script calls ready() the user's coloured regions go back
 * through onLoadMap; a region tap opens the region sheet.
 * (Robolectric's WebView runs no script: the bridge object is called as the page would.)
 */
@RunWith(RobolectricTestRunner::class)
class NewMapFragmentTest {
    private lateinit var uid: String

    /**
     * Holds the file the save test picks as its document, and is removed after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun signIn() {
        uid = signInFreshUser()
        runBlocking {
            // The one region every test starts with: code 11010, coloured #ff0000. The tap JSON
            // and the colour-screen extras expect these exact values.
            FirebaseFirestore.getInstance().collection("regions/$uid/region").document("11010")
                .set(NewRegion("종로구", "11010", true, "#ff0000")).await()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * No tab is selected, so the map is the start destination and the primary navigation fragment
     * right after setup.
     */
    private fun openMap(): Pair<NewMainActivity, NewMapFragment> {
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val map = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NewMapFragment
        return activity to map
    }

    private fun tapRegion(map: NewMapFragment): RegionSelectSheet {
        // The bridge is found by the name the fragment registers it under. A different name
        // returns null, and the cast then fails the test.
        val bridge = shadowOf(map.binding.webView).getJavascriptInterface("selmerex_korea_map_v2") as MapJsBridge
        // Sends the same JSON the page would send on a tap. Its code and fill_color must match the
        // seeded region.
        bridge.regionClick("{\"name\":\"종로구\",\"code\":\"11010\",\"fill_color\":\"#ff0000\"}")
        idle()
        // The sheet is looked up by its tag. If no sheet was shown, the cast of null throws, so
        // every caller also checks that the tap opened it.
        return map.childFragmentManager.findFragmentByTag("NewSelectRegionBottomFragment") as RegionSelectSheet
    }

    @Test
    fun readyDrawsRegionsAndTapOpensSheet() {
        val (activity, map) = openMap()
        val webView = map.requireView().findViewById<WebView>(R.id.webview)
        val shadow = shadowOf(webView)
        // Before ready(), the only load is the bundled map page.
        assertEquals("file:///android_asset/map.html", shadow.lastLoadedUrl)

        val bridge = shadow.getJavascriptInterface("selmerex_korea_map_v2") as MapJsBridge
        bridge.ready()
        idle()
        // After ready(), the fragment pushes data through a javascript: URL, so the last loaded
        // URL is the call itself.
        val script = shadow.lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:onLoadMap("))
        // The seeded region must appear with its code as a JSON field and its colour.
        assertTrue(script, script.contains("\"region_code\":\"11010\"") && script.contains("#ff0000"))

        tapRegion(map)

    }

    /** The sheet shows the history count, province and colour; its buttons open the screens; delete removes the region. */
    @Test
    fun regionSheetShowsInfoAndActs() {
        val db = FirebaseFirestore.getInstance()
        runBlocking {
            db.collection("new_history/$uid/list").document("${uid}h1").set(
                hashMapOf("history_key" to "${uid}h1", "user_id" to uid, "region_code" to "11010",
                    "title" to "t", "memo" to "m", "images" to listOf<String>(),
                    "date" to Timestamp(Date()), "start_date" to Timestamp(Date()), "end_date" to Timestamp(Date()))
            ).await()
        }
        val (activity, map) = openMap()
        var sheet = tapRegion(map)
        // The chip shows one history, the h1 document seeded just above on 11010.
        assertEquals(activity.getString(R.string.select_region_fragment_chip_history_count, 1), sheet.binding.firstChip.text.toString())
        assertEquals("서울특별시", sheet.binding.secondChip.text.toString())
        assertEquals(View.VISIBLE, sheet.binding.secondIcon.visibility)

        sheet.binding.firstButton.performClick()
        idle()
        // The colour screen is started for a result, so it is read from the for-result queue. It
        // carries the code and the current colour as the previous one.
        val colour = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(NewRegionFillColorActivity::class.java.name, colour.component?.className)
        assertEquals("11010", colour.getStringExtra("param_select_region_code"))
        assertEquals("#ff0000", colour.getStringExtra("param_prev_select_color"))

        // The sheet is tapped open again before each button, so every click acts on a newly shown
        // sheet.
        sheet = tapRegion(map)
        sheet.binding.thirdButton.performClick()
        idle()
        assertEquals(NewHistoryEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        sheet = tapRegion(map)
        sheet.binding.secondButton.performClick()
        idle()
        assertEquals(NewHistoryListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        sheet = tapRegion(map)
        // Loads a blank page first, so the later URL check proves that deleting the region
        // reloaded the map page.
        map.binding.webView.loadUrl("about:blank")
        sheet.binding.firstIcon.performClick()
        // Polls at most 50 times: once the region document is gone, the remaining turns skip
        // idle().
        repeat(50) { if (!runBlocking { db.collection("regions/$uid/region").document("11010").get().await().exists() }) return@repeat; idle() }
        idle()
        assertEquals(false, runBlocking { db.collection("regions/$uid/region").document("11010").get().await().exists() })
        // After the delete, the map page is loaded again over the blank page.
        assertEquals("file:///android_asset/map.html", shadowOf(map.binding.webView).lastLoadedUrl)
        // The sheet is either gone from the manager or no longer added.
        assertTrue(map.childFragmentManager.findFragmentByTag("NewSelectRegionBottomFragment")?.isAdded != true)
    }

    /** A saved colour (501 OK) opens the after-colour prompt, whose write button opens the history wizard. */
    @Test
    fun afterColourPromptLeadsToHistoryWizard() {
        val (activity, map) = openMap()
        // Delivers a result the way the colour screen returns one: request code 501, RESULT_OK and
        // the saved region's code.
        map.onActivityResult(501, Activity.RESULT_OK, Intent().putExtra("result_param_select_region_code", "11010"))
        idle()
        // The prompt is tagged with its class's simple name.
        val prompt = map.childFragmentManager.findFragmentByTag(AfterSelectColorFragment::class.java.simpleName) as AfterSelectColorFragment
        prompt.binding.subtitleText.performClick()
        idle()
        val write = shadowOf(activity).nextStartedActivity
        assertEquals(NewHistoryEditActivity::class.java.name, write.component?.className)
        // The wizard receives the whole region as a serialized LocalRegion, whose code must be the
        // one from the result.
        assertEquals("11010", (write.getSerializableExtra("param_select_region") as LocalRegion).code)
    }

    /** Save asks for a PNG document and writes the watermarked map to the chosen uri. */
    @Test
    fun saveWritesPngToChosenDocument() {
        val (activity, map) = openMap()
        idle()
        // The download action asks for a document to create rather than writing straight away.
        map.binding.toolbar.findViewById<View>(R.id.action_download).performClick()
        val create = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        val file = File(tmp.root, "map.png")
        // Robolectric's WebView takes no size from layout (its provider drops setFrame): set its frame.
        map.binding.webView.run { right = (parent as View).width; bottom = (parent as View).height }
        // Returning a file URI as the chosen document makes the fragment write the image to that
        // file.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        val png = file.readBytes()
        // The file must be longer than eight bytes and start with exactly the eight bytes listed.
        assertTrue(png.size > 8 && png.copyOf(8).contentEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)))
        // The decoded image is as wide as the WebView, whose width was set on its frame just
        // above.
        assertEquals(map.binding.webView.width, BitmapFactory.decodeFile(file.path).width)
    }
}
