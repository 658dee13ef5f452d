/*
 * Drives the fill-colour flow for a fresh user: an empty save, opening a province's chip list,
 * picking a colour and saving one region to Firestore. RegionCache is deduplicated first because
 * the chip count is compared with the cached regions that share the province's code prefix. The
 * select fragment is reached through the NavHostFragment's primary navigation fragment, and its
 * view model supplies the colour the saved document must carry. Saving is asynchronous, so the
 * test idles until the activity is finishing before it reads the document back.
 */
package com.selmerex.koreamapv2.renew.ui.region

import android.app.Activity
import android.app.AlertDialog as PlatformAlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.region.cache.RegionCache
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.region.activity.NewRegionFillColorActivity
import com.selmerex.koreamapv2.renew.ui.region.fragment.NewRegionFillColorSelectFragment
import com.selmerex.koreamapv2.renew.ui.idle
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Saving with no region chosen is refused; a province button opens its region chips, the
 * colour picker sets the province's colour, and saving writes the chosen regions to Firestore.
 */
@RunWith(RobolectricTestRunner::class)
class NewRegionFillColorActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun provinceChipsColourAndSave() {
        val uid = signInFreshUser()
        // Each test's App appends regions.json to the process-wide cache again (the app itself has
        // one App per process): wait for this one, then keep each region once.
        val before = RegionCache.regions.size
        // Up to 20 idle passes give this run's load the chance to append its copy; if the size
        // never changes the loop simply ends and the test goes on with what is cached.
        repeat(20) { if (RegionCache.regions.size == before) idle() }
        // Keeps the first entry for each code, so a cache that holds two copies of 250 regions
        // (500 entries) shrinks back to 250.
        val once = RegionCache.regions.distinctBy { it.code }
        RegionCache.regions.clear()
        // The shared list is refilled in place rather than replaced, so code reading
        // RegionCache.regions sees the deduplicated entries.
        RegionCache.regions.addAll(once)

        val controller = Robolectric.buildActivity(NewRegionFillColorActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.btn_done).performClick()
        idle()
        // With no region chosen, done shows the empty-region toast and the activity stays open.
        assertEquals(activity.getString(R.string.region_fill_color_main_activity_toast_message_empty_region), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)

        activity.findViewById<android.view.View>(R.id.btn_seoul).performClick()
        idle()
        val select = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as NewRegionFillColorSelectFragment
        val chips = select.requireView().findViewById<ChipGroup>(R.id.chip_group)
        // The expected chips are the cached regions whose code starts with "11", the prefix this
        // test pairs with btn_seoul; the first chip is checked by name, so chip order must follow
        // cache order.
        val seoul = RegionCache.regions.filter { it.code.startsWith("11") }
        assertEquals(seoul.size, chips.childCount)
        val chip = chips.getChildAt(0) as Chip
        assertEquals(seoul[0].name, chip.text.toString())
        chip.performClick()

        select.binding.colorImageView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as PlatformAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Read after the dialog closes; the colour stored for prefix "11" is the value the saved
        // document must hold.
        val colour = select.viewModel.getSelectColor("11")

        activity.findViewById<android.view.View>(R.id.btn_done).performClick()
        // The save does not finish in one pass, so up to 50 idle passes run until the activity
        // starts finishing.
        repeat(50) { if (!activity.isFinishing) idle() }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking {
            FirebaseFirestore.getInstance().collection("regions/$uid/region").document(seoul[0].code).get().await()
        }
        assertEquals(colour, saved.get("fill_color"))
        assertEquals(seoul[0].name, saved.get("region_name"))
    }
}
