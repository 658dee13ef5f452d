/*
 * Resolves the download URL of tt.html from Storage first, then taps the login screen's terms link
 * and builds the activity that link launched from that same intent. It then polls the web view
 * until it reports a loaded URL, which must equal the resolved one.
 */
package com.selmerex.koreamapv2.renew.ui.custom

import android.os.Looper
import com.google.firebase.storage.FirebaseStorage
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's terms link opens NewTermsActivity, which shows Storage's tt.html (shipped with the stand-in). */
@RunWith(RobolectricTestRunner::class)
class NewTermsActivityTest {

    @After
    fun tearDown() {
        // Ends the global Koin context, so the next test's application can start one again.
        stopKoin()
    }

    @Test
    fun loadsTheStoredTermsPage() {
        // runBlocking with await turns the Storage task into a plain value, and its string form is
        // what the web view is expected to load.
        val url = runBlocking { FirebaseStorage.getInstance().reference.child("tt.html").downloadUrl.await() }.toString()

        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.binding.tvTerms.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(NewTermsActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(NewTermsActivity::class.java, intent).setup().get()
        var loaded: String? = null
        // This is up to 100 rounds of idling plus a 20 ms sleep, about two seconds. Once a URL is
        // seen, the remaining rounds do nothing. If none arrives, loaded stays null and the assert
        // below fails.
        repeat(100) {
            if (loaded == null) {
                shadowOf(Looper.getMainLooper()).idle()
                loaded = shadowOf(activity.binding.mWebView).lastLoadedUrl
                Thread.sleep(20)
            }
        }
        assertEquals(url, loaded)
    }
}
