/*
 * Drives the history screens for a freshly created user, with setup waiting until the intro screen
 * routes to NewMainActivity. Tests seed Firestore directly through seedHistory and the
 * favorite_history, regions and user_sync_history collections, open one screen with the extras it
 * reads, then poll with waitFor until an adapter count or a document reaches the expected state.
 * Dialogs are confirmed with positive, which accepts either AlertDialog type. Screens a click
 * leads to are not opened; the tests check the started intent, its request code and extras
 * instead.
 */
package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.FavoriteRefreshListener
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.intro.IntroActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.vo.MapRegion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date
import java.util.UUID

/**
 * L7-L10: the original history screens (favourites, one region's list, write, detail) for a
 * signed-in user whose uid the intro screen hands to the data layer.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {

    private lateinit var uid: String
    /**
     * A getter rather than a stored field, so each use calls FirebaseFirestore.getInstance afresh.
     */
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signOut()
        // A random address per test, so each run signs in as a new account with no earlier data.
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("h${UUID.randomUUID()}@app.example", "secret1").result.user!!.uid
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val next = waitFor { shadowOf(intro).nextStartedActivity }
        assertEquals(NewMainActivity::class.java.name, next.component?.className)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * Advances the main looper 100 ms per round for up to 100 rounds, returning the first non-null
     * value; a miss sleeps 20 ms, and running out throws an AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Writes one history document whose id, key and history_key all equal the given key, with a
     * fixed date and region name; code defaults to "11010" and images to an empty list, so tests
     * vary only owner and images. The write is not awaited.
     */
    private fun seedHistory(key: String, owner: String, code: String = "11010", images: List<String> = listOf()) {
        db.collection("history").document(key).set(
            hashMapOf(
                "user_id" to owner, "region_code" to code, "key" to key, "images" to images,
                "memo" to "memo of $key", "title" to "title of $key", "date" to Date(1_600_000_000_000),
                "history_key" to key, "region_name" to "Jongno-gu"
            )
        )
    }

    private fun positive() {
        // Accepts an AppCompat or a platform AlertDialog because the screens use both; any other
        // latest dialog, or none, fails with the dialog in the message.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no dialog: $dialog")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun favouriteListShowsFavouritesRefreshesAndOpensDetail() {
        seedHistory("h1", "someone")
        // A favourite's id is the history key followed by the viewer's uid, e.g. "h1" plus uid;
        // the toggle test reads the same pattern back.
        db.collection("favorite_history").document("h1$uid")
            .set(hashMapOf("user_id" to uid, "history_key" to "h1", "is_favorite" to true, "target_user_id" to "someone"))
        val activity = Robolectric.buildActivity(FavoriteListActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // takeIf turns any count other than 1 into null, so waitFor keeps polling until exactly
        // one row shows.
        waitFor { recycler.adapter?.itemCount?.takeIf { it == 1 } }

        // A second favourite appears on pull to refresh.
        seedHistory("h2", "someone")
        db.collection("favorite_history").document("h2$uid")
            .set(hashMapOf("user_id" to uid, "history_key" to "h2", "is_favorite" to true, "target_user_id" to "someone"))
        // Calls the refresh listener directly in place of a swipe gesture.
        FavoriteRefreshListener(activity).onRefresh()
        waitFor { recycler.adapter?.itemCount?.takeIf { it == 2 } }

        // measure(0, 0) passes unspecified specs of size 0; the layout then gives the recycler a
        // real size so the first view holder exists.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryDetailActivity::class.java.name, next.component?.className)
        // Row order is not asserted, so the opened key may be either seeded history.
        assertTrue(next.getStringExtra("key.history.detail.key") in setOf("h1", "h2"))
    }

    @Test
    fun historyListSyncsLegacyHistoriesAndOpensWriteThroughColour() {
        // A legacy region document keeps its histories inline; the first visit copies them.
        db.collection("regions/$uid/region").document("11010").set(
            hashMapOf(
                "region_code" to "11010", "region_name" to "Jongno-gu", "fill_color" to "#ff0000",
                "historys" to listOf(
                    hashMapOf(
                        "key" to "k1", "title" to "old trip", "memo" to "old memo",
                        "date" to Timestamp(Date(1_500_000_000_000)), "images" to mutableListOf<String>()
                    )
                )
            )
        )
        // The same region goes into the extra and is later compared with assertEquals against the
        // region the write intent carries.
        val region = MapRegion("Jongno-gu", "11010", "Jongno", "#ff0000")
        val activity = Robolectric.buildActivity(
            HistoryListActivity::class.java,
            Intent().putExtra("key_history_region_data", region)
        ).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // One row means the inline legacy entry was copied; its new document id is the uid
        // followed by the entry key.
        waitFor { recycler.adapter?.itemCount?.takeIf { it == 1 } }
        assertEquals("old trip", db.collection("history").document("${uid}k1").get().result.data?.get("title"))
        // The sync marker is looked up by user_id; single() also fails if more than one marker
        // exists.
        val marker = db.collection("user_sync_history").whereEqualTo("user_id", uid).get().result.documents
        assertEquals(false, marker.single().data?.get("is_need_sync_history") as? Boolean)

        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("${uid}k1", shadowOf(activity).nextStartedActivity.getStringExtra("key.history.detail.key"))

        // Write goes through the region's colour editor, then opens the write screen.
        activity.findViewById<android.view.View>(R.id.btn_write_history).performClick()
        // Writing starts RegionDetailActivity for a result first, with request code 3013.
        val colour = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegionDetailActivity::class.java.name, colour.intent.component?.className)
        assertEquals(3013, colour.requestCode)
        // Delivers RESULT_OK from the colour editor; idling then runs whatever the result handler
        // posts before the next started activity is read.
        shadowOf(activity).receiveResult(colour.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        val write = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HistoryWriteActivity::class.java.name, write.intent.component?.className)
        assertEquals(4564, write.requestCode)
        assertEquals(region, write.intent.getSerializableExtra("key_history_region_data"))
    }

    @Test
    fun writeScreenRequiresDateThenSavesHistory() {
        db.collection("regions/$uid/region").document("11010")
            .set(hashMapOf("region_code" to "11010", "region_name" to "Jongno-gu", "fill_color" to "#ff0000"))
        val region = MapRegion("Jongno-gu", "11010", "Jongno", "#ff0000")
        val controller = Robolectric.buildActivity(
            HistoryWriteActivity::class.java,
            Intent().putExtra("key_history_region_data", region)
        ).setup()
        val activity = controller.get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        activity.findViewById<EditText>(R.id.input_title).setText("spring trip")
        activity.findViewById<EditText>(R.id.input_memo).setText("flowers")

        // Without a date nothing is saved.
        shadowOf(activity).clickMenuItem(R.id.menu_apply)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isFinishing)

        // The date row opens a dialog; confirming it sets the visit date that the save then needs.
        activity.findViewById<android.view.View>(R.id.layout_visit_date).performClick()
        positive()
        shadowOf(activity).clickMenuItem(R.id.menu_apply)
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the saved History, and its historyKey locates the Firestore
        // document checked below.
        val saved = shadowOf(activity).resultIntent.getSerializableExtra("key_history_write_result_data")
                as app.history.model.History
        val doc = db.collection("history").document(saved.historyKey).get().result
        assertEquals("spring trip", doc.data?.get("title"))
        assertEquals("flowers", doc.data?.get("memo"))
        assertEquals(uid, doc.data?.get("user_id"))
        assertEquals("11010", doc.data?.get("region_code"))
    }

    @Test
    fun detailOfOwnHistoryCreatesShareLinkAfterAdGate() {
        // The owner is this uid, unlike the favourite test below, and one image URL yields the
        // second row.
        seedHistory("${uid}k9", uid, images = listOf("https://img.example/a.jpg"))
        val activity = Robolectric.buildActivity(
            HistoryDetailActivity::class.java,
            Intent().putExtra("key.history.detail.key", "${uid}k9")
        ).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        // The memo row, then one row per image.
        waitFor { recycler.adapter?.itemCount?.takeIf { it == 2 } }

        shadowOf(activity).clickMenuItem(R.id.action_create_link)
        positive()
        // No interstitial is loaded, so a second confirm leads to the link.
        positive()
        // The created link ends up on the clipboard; waitFor polls until primaryClip is non-null.
        val clip = waitFor {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        }
        assertNotNull(clip.getItemAt(0).text)
    }

    @Test
    fun detailOfOthersHistoryTogglesFavourite() {
        // Owned by "someone", not this user, so the detail is viewed as another user's history.
        seedHistory("other1", "someone")
        val activity = Robolectric.buildActivity(
            HistoryDetailActivity::class.java,
            Intent().putExtra("key.history.detail.key", "other1")
        ).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor { recycler.adapter?.itemCount?.takeIf { it == 1 } }

        shadowOf(activity).clickMenuItem(R.id.action_favorite)
        positive()
        // The id is the history key plus the viewer's uid, matching how the favourite list test
        // seeds favourites.
        val fav = db.collection("favorite_history").document("other1$uid")
        // Polls until is_favorite reads true; takeIf maps false to null so waiting continues.
        waitFor { (fav.get().result.get("is_favorite") as? Boolean)?.takeIf { it } }
        assertEquals("someone", fav.get().result.data?.get("target_user_id"))

        // Unfavouriting shows no confirm here, and the same document must flip to false rather
        // than disappear, or the wait times out.
        shadowOf(activity).clickMenuItem(R.id.action_unfavorite)
        waitFor { (fav.get().result.get("is_favorite") as? Boolean)?.takeIf { !it } }
    }
}
