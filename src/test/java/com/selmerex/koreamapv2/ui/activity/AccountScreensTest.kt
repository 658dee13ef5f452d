/*
 * Checks the account screen and the share screen for a newly created user. Before each test the
 * intro screen must route to NewMainActivity, which setup waits for through a polling helper that
 * advances the main looper clock. Logout and withdrawal are confirmed through the newest
 * AlertDialog's positive button; the withdrawal test seeds a region and a history for the user and
 * checks that both, and the account, are gone. The share test inspects the chooser intent for a
 * send action carrying the package name.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.intro.IntroActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.UUID

/**
 * L11 and L12: the account screen (terms, logout, withdrawal) and the share screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private lateinit var uid: String
    /**
     * JUnit builds a new instance for each test, so each test creates an account with a different
     * address.
     */
    private val email = "a${UUID.randomUUID()}@app.example"

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signOut()
        // Task.getResult throws on a task that is not complete, so the account creation must
        // already have completed when this line runs.
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword(email, "secret1").result.user!!.uid
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Waiting here ensures the intro screen's start-up work has run before any test opens
        // another screen.
        val next = waitFor { shadowOf(intro).nextStartedActivity }
        assertEquals(NewMainActivity::class.java.name, next.component?.className)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * Each of up to 100 rounds advances the main looper by 100 ms and returns the first non-null
     * value, otherwise sleeping 20 ms; after 100 misses it fails with an AssertionError.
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
     * Clicks the positive button of the newest dialog, which must be an AppCompat AlertDialog or
     * the cast throws, then drains the main looper so the click's work runs.
     */
    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun termsOpenPolicyAndLogoutSignsOutAfterConfirm() {
        val activity = Robolectric.buildActivity(AccountAndAppInfoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.txtv_terms).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertTrue(terms.dataString!!.startsWith("http://blog.example/entry/"))

        activity.findViewById<View>(R.id.txtv_logout).performClick()
        // The logout click alone only opens a confirm dialog; the user stays signed in until the
        // positive button is pressed.
        assertEquals(uid, FirebaseAuth.getInstance().currentUser?.uid)
        positive()
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun withdrawalDeletesRegionsHistoriesAndUser() {
        val db = FirebaseFirestore.getInstance()
        db.collection("regions/$uid/region").document("11010")
            .set(hashMapOf("region_code" to "11010", "region_name" to "Jongno-gu", "fill_color" to "#ff0000"))
        db.collection("history").document("${uid}k1").set(
            hashMapOf(
                "user_id" to uid, "region_code" to "11010", "key" to "k1", "history_key" to "${uid}k1",
                "title" to "trip", "memo" to "memo", "date" to java.util.Date(), "images" to listOf<String>()
            )
        )
        val activity = Robolectric.buildActivity(AccountAndAppInfoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.txtv_withdrawal).performClick()
        positive()
        // A null currentUser is taken as the end of the withdrawal; only after it are the
        // collections checked.
        waitFor { if (FirebaseAuth.getInstance().currentUser == null) true else null }
        assertTrue(db.collection("regions/$uid/region").get().result.documents.isEmpty())
        // Histories are matched by the user_id field seeded above, not by document id.
        assertTrue(db.collection("history").whereEqualTo("user_id", uid).get().result.documents.isEmpty())
        // The account itself is gone: signing in again fails.
        assertTrue(!FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1").isSuccessful)
    }

    @Test
    fun shareScreenSendsDownloadLink() {
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_send_app_download_link).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent under EXTRA_INTENT; its text must end with the app's
        // package name.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(activity.packageName))
    }
}
