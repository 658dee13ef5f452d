package com.selmerex.koreamapv2

import android.os.Looper
import app.region.cache.RegionCache
import app.region.loader.FirebaseDbManager
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.renew.ui.intro.IntroActivity
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app starts Koin and loads the region list; the intro screen sends a signed-out user to
 * the login screen and a signed-in one, through the (unpaid) subscription check, to the main one.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun nextScreenOfIntro(): String? {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The session check runs 500 ms after the screen is created; the Firestore and billing
        // answers come back on the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(intro).nextStartedActivity?.let {
                // The intro closes as it hands over, so back from the next screen leaves the app.
                assertTrue(intro.isFinishing)
                return it.component?.className
            }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun startLoadsRegionsAndGatesTheSession() {
        // App.onCreate: Koin holds the data layer and the region list fills from regions.json.
        assertTrue(GlobalContext.getOrNull() != null)
        repeat(100) {
            if (RegionCache.regions.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertFalse(RegionCache.regions.isEmpty())

        assertEquals(NewLoginActivity::class.java.name, nextScreenOfIntro())

        val user = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("start@app.example", "secret1").result.user!!
        assertEquals(NewMainActivity::class.java.name, nextScreenOfIntro())
        // The intro hands the signed-in uid to the data layer, and the billing stand-in answers
        // unpaid, so ads stay on.
        assertEquals(user.uid, GlobalContext.get().get<FirebaseDbManager>().uid)
        assertFalse(App.isPurchased)
        assertTrue(App.isShowAd)
    }
}
