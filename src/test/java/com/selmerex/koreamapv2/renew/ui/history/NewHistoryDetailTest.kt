/*
 * Opens NewHistoryDetailActivity on a seeded history's key and checks it through the text in its
 * view tree, its photo adapter and its banner container. The first test walks the edit round trip,
 * changing the stored title before handing back RESULT_OK, and then tries the delete dialog both
 * ways. The second turns ads off before opening and expects an empty banner slot. tearDown resets
 * the shared App.isShowAd flag so it does not carry into later tests.
 */
package com.selmerex.koreamapv2.renew.ui.history

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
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
import org.robolectric.fakes.RoboMenuItem
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.seedHistory
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/** The detail shows the stored history with its photos and banner; edit refreshes, delete confirms. */
@RunWith(RobolectricTestRunner::class)
class NewHistoryDetailTest {

    @After
    fun tearDown() {
        App.isShowAd = true
        stopKoin()
    }

    /**
     * Collects the text of every TextView under the view, depth first. Other leaves add nothing,
     * so a match means some TextView shows the string.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(key: String) = Robolectric.buildActivity(
        NewHistoryDetailActivity::class.java, Intent().putExtra("EXTRA_HISTORY_KEY", key)
    ).setup().get()

    @Test
    fun showsHistoryEditsAndDeletesAfterConfirm() {
        val uid = signInFreshUser()
        val key = "${uid}trip"
        seedHistory(uid, key, "Seoul walk", Date(1_700_000_000_000L), listOf("https://img.example/a.jpg", "https://img.example/b.jpg"))

        val detail = open(key)
        val root = detail.window.decorView
        assertTrue(idleUntil { "Seoul walk" in texts(root) })
        assertTrue("memo of Seoul walk" in texts(root))
        // Two seeded image URLs give two adapter items. With ads on, the default here, the banner
        // slot holds one child.
        assertEquals(2, detail.adapter.itemCount)
        assertEquals(1, detail.findViewById<FrameLayout>(R.id.fl_banner).childCount)

        // Edit opens the wizard for this key; coming back OK reloads the stored document.
        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        idleUntil { true }
        val edit = shadowOf(detail).nextStartedActivityForResult
        assertEquals(NewHistoryEditActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(key, edit.intent.getStringExtra("param_history_key"))
        // This merge write changes only the title, as a saved edit would. The screen must show the
        // new title once RESULT_OK arrives, which proves the detail reads the document again.
        FirebaseFirestore.getInstance().collection("new_history/$uid/list").document(key)
            .set(hashMapOf("title" to "Seoul night walk"), com.google.firebase.firestore.SetOptions.merge()).result
        shadowOf(detail).receiveResult(edit.intent, Activity.RESULT_OK, null)
        assertTrue(idleUntil { "Seoul night walk" in texts(root) })

        // Delete asks first; only the positive button removes the document and returns OK.
        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        idleUntil { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { true }
        // After the negative button the activity is still open. Only after the positive button is
        // the document checked to be gone.
        assertFalse(detail.isFinishing)
        detail.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        idleUntil { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { detail.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // get().result reads straight from Firestore, so this checks the stored state rather than
        // the screen.
        assertFalse(FirebaseFirestore.getInstance().collection("new_history/$uid/list").document(key).get().result.exists())
    }

    @Test
    fun noBannerWhenAdsAreOff() {
        val uid = signInFreshUser()
        seedHistory(uid, "${uid}x", "plain", Date(1_700_000_000_000L))
        // The flag is set before the activity is built. The banner slot is checked right after
        // setup, with no idling.
        App.isShowAd = false
        val detail = open("${uid}x")
        assertEquals(0, detail.findViewById<FrameLayout>(R.id.fl_banner).childCount)
    }
}
