package com.selmerex.koreamapv2.renew.ui.main

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.ui.CashTestSupport
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/**
 * The main shell syncs a v1 history into new_history and sets the version, and its bottom
 * navigation moves between the four tabs; back from another tab returns to the map, and on the map
 * it closes the screen. The cash button is shown on the map tab only.
 */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun syncsV1HistoryAndNavigatesTabs() {
        // Signed in as IntroActivity leaves a user.
        val uid = signInFreshUser()
        val db = FirebaseFirestore.getInstance()
        runBlocking {
            db.collection("history").document("v1key").set(
                hashMapOf(
                    "history_key" to "${uid}v1key", "user_id" to uid, "title" to "trip",
                    "memo" to "memo", "date" to Timestamp(Date(1_600_000_000_000)),
                    "images" to mutableListOf<String>(), "region_code" to "11010",
                    "region_name" to "종로구"
                )
            ).await()
        }

        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        idleUntil(100) {
            runBlocking {
                db.collection("user_info").document(uid).get().await().get("history_version")
            } == "v3"
        }
        val copied = runBlocking { db.collection("new_history/$uid/list").document("${uid}v1key").get().await() }
        assertEquals("trip", copied.get("title"))
        assertEquals("v3", runBlocking {
            db.collection("user_info").document(uid).get().await().get("history_version")
        })

        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.tab_map, nav.currentDestination?.id)
        for (tab in listOf(R.id.tab_dashboard, R.id.tab_all_history, R.id.tab_setting)) {
            activity.binding.bottomNav.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, nav.currentDestination?.id)
        }
        // Back from another tab (no cash button over the screen) goes up to the map.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tab_map, nav.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnTheMapClosesTheScreenWhileTheCashButtonIsSnoozed() {
        signInFreshUser()
        // As the cash button's snooze dialog stores it: init then gives no button.
        CashButtonConfig.setCashButtonSnoozeOn(1)
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.cashButtonLayout)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cashButtonShowsOnTheMapTabOnly() {
        signInFreshUser()
        // The reward API stand-in where the manifest's zenrovel_api points.
        val server = CashTestSupport.startServer()
        try {
            val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
            idleUntil(100) { activity.cashButtonLayout != null }
            val layout = activity.cashButtonLayout!!
            assertTrue(server.requests.contains("GET /app/settings"))
            assertEquals(View.VISIBLE, layout.visibility)
            for ((tab, shown) in listOf(R.id.tab_dashboard to false, R.id.tab_map to true, R.id.tab_setting to false)) {
                activity.binding.bottomNav.selectedItemId = tab
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(shown, layout.cashButtonVisibility)
                assertEquals(if (shown) View.VISIBLE else View.GONE, layout.visibility)
            }
        } finally {
            server.stop()
        }
    }
}
