/*
 * Runs the history wizard end to end on NewHistoryEditActivity. step reads whichever step fragment
 * the nav host shows, and photo writes small PNG files into the cache to be picked. runWizard goes
 * through title, dates, memo and photos in that order, checking that an empty title or memo keeps
 * the next button off. One test writes a new history and reads back its document and uploaded
 * image paths. The other opens an existing key, expects the stored title in the first step, and
 * checks that the old URL stays while only the new photo is uploaded.
 */
package com.selmerex.koreamapv2.renew.ui.history

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment
import com.selmerex.koreamapv2.renew.vo.LocalRegion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.seedHistory
import com.selmerex.koreamapv2.renew.ui.signInFreshUser

/** The wizard writes a new history with its photos uploaded, and edits keep uploaded photos. */
@RunWith(RobolectricTestRunner::class)
class NewHistoryEditTest {

    @After
    fun tearDown() {
        App.isShowAd = true
        stopKoin()
    }

    /**
     * Each wizard step is a destination of the activity's nav host, and the primary navigation
     * fragment is the one showing. Callers therefore call this again after every step change.
     */
    private fun step(activity: NewHistoryEditActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun photo(name: String): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A 4 by 4 PNG is enough to decode as an image, and Uri.fromFile gives a file URI that the
        // picker result can carry.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Title, dates, memo, then the photo step: adds [photos] through the picker and submits. */
    private fun runWizard(activity: NewHistoryEditActivity, title: String, memo: String, photos: List<Uri>) {
        idleUntil { true }
        val titleStep = step(activity).requireView()
        val titleField = titleStep.findViewById<EditText>(R.id.et_title)
        val next = titleStep.findViewById<Button>(R.id.btn_next)
        // The field is cleared first because in edit mode it starts filled. That way the button is
        // seen to follow the text both ways.
        titleField.setText("")
        assertFalse(next.isEnabled)
        titleField.setText(title)
        assertTrue(next.isEnabled)
        next.performClick()
        idleUntil { true }

        // The date step is accepted with whatever dates it starts with.
        step(activity).requireView().findViewById<Button>(R.id.btn_next).performClick()
        idleUntil { true }

        val memoStep = step(activity).requireView()
        memoStep.findViewById<EditText>(R.id.et_memo).setText("")
        assertFalse(memoStep.findViewById<Button>(R.id.btn_next).isEnabled)
        memoStep.findViewById<EditText>(R.id.et_memo).setText(memo)
        memoStep.findViewById<Button>(R.id.btn_next).performClick()
        idleUntil { true }

        val gallery = step(activity) as NewHistoryEditGalleryFragment
        if (photos.isNotEmpty()) {
            // No rewarded ad can load here, so the gate lets the picker open at once.
            gallery.requireView().findViewById<Button>(R.id.btn_add).performClick()
            idleUntil { true }
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            // newRawUri makes the clip's first item and addItem adds the rest, so a pick of
            // several photos arrives as clipData.
            val clip = ClipData.newRawUri("photos", photos[0])
            photos.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().also { it.clipData = clip })
            // This is counted after the result is delivered, because in edit mode the adapter
            // already holds the stored photos. Only the picked ones must be added.
            val before = gallery.adapter.itemCount
            // The picked files are decoded off the main thread (the first decode starts AWT: slow).
            assertTrue(idleUntil(1500) { gallery.adapter.itemCount == before + photos.size })
        }
        gallery.requireView().findViewById<Button>(R.id.btn_done).performClick()
    }

    @Test
    fun writesNewHistoryWithUploadedPhotos() {
        val uid = signInFreshUser()
        // Ads off: no interstitial is requested before saving, so the save follows at once.
        App.isShowAd = false
        // Region 11010 goes into the intent and must come back as region_code in the stored
        // document.
        val region = LocalRegion("종로구", "11010")
        val activity = Robolectric.buildActivity(NewHistoryEditActivity::class.java,
            Intent().putExtra("param_select_region", region)).setup().get()

        runWizard(activity, "Palace day", "long walk", listOf(photo("a.jpg"), photo("b.jpg")))

        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val docs = FirebaseFirestore.getInstance().collection("new_history/$uid/list").get().result.documents
        assertEquals(1, docs.size)
        val doc = docs[0]
        assertEquals("Palace day", doc.get("title"))
        assertEquals("long walk", doc.get("memo"))
        assertEquals("11010", doc.get("region_code"))
        // The new key starts with the uid and is also stored as history_key. Each image URL must
        // contain history/uid/key/.
        assertTrue(doc.id.startsWith(uid))
        assertEquals(doc.id, doc.get("history_key"))
        val images = doc.get("images") as List<*>
        assertEquals(2, images.size)
        images.forEach { assertTrue(it.toString().contains("history/$uid/${doc.id}/")) }
    }

    @Test
    fun editKeepsUploadedPhotosAndUploadsOnlyNewOnes() {
        val uid = signInFreshUser()
        val key = "${uid}edit"
        val kept = "https://img.example/kept.jpg"
        seedHistory(uid, key, "Old title", Date(1_700_000_000_000L), listOf(kept))
        val activity = Robolectric.buildActivity(NewHistoryEditActivity::class.java,
            Intent().putExtra("param_history_key", key)).setup().get()
        // The stored title fills the first step.
        assertTrue(idleUntil { step(activity).requireView().findViewById<EditText>(R.id.et_title).text.toString() == "Old title" })

        runWizard(activity, "New title", "new memo", listOf(photo("c.jpg")))

        assertTrue(idleUntil { activity.isFinishing })
        val doc = FirebaseFirestore.getInstance().collection("new_history/$uid/list").document(key).get().result
        assertEquals("New title", doc.get("title"))
        val images = doc.get("images") as List<*>
        assertEquals(2, images.size)
        // The kept URL stays first and unchanged, and only c.jpg gets an upload path, giving 1 + 1
        // = 2 images.
        assertEquals(kept, images[0])
        assertTrue(images[1].toString().contains("history/$uid/$key/"))
    }
}
