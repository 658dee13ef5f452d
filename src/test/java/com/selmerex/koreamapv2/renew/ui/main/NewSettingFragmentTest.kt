/*
 * Tests the settings tab of the main activity under Robolectric. settingTab signs in a new user,
 * selects the tab and clears the started-activity queue, so each later read sees only the intent
 * caused by one click. One test clicks each row and checks the intent it starts. The other runs
 * the profile picture flow twice: pick, crop, upload. It waits for the toast and then for the
 * image view to show the new colour. GraphicsMode NATIVE is set on that test so that drawing the
 * view into a bitmap yields the real pixel colours.
 */
package com.selmerex.koreamapv2.renew.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentNewSettingBindingImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The settings tab shows the app version, uploads a profile picture and opens review,
 * feedback mail (with the uid), my info, visited regions, payment and terms.
 */
@RunWith(RobolectricTestRunner::class)
class NewSettingFragmentTest {

    @After
    fun tearDown() {
        // Stops the Koin context started with the app, so the next test can start its own.
        stopKoin()
    }

    private fun settingTab(): Pair<NewMainActivity, NewSettingFragment> {
        signInFreshUser()

        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.tab_setting
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as NewSettingFragment
        // Starting the activity may launch other screens. Draining them all here means the first
        // nextStartedActivity in a test comes from its own click.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity to fragment
    }

    @Test
    fun showsVersionAndOpensEachLink() {
        val (activity, fragment) = settingTab()
        val b = fragment.binding
        // The version string is read from a field of the generated binding implementation, so the
        // cast to FragmentNewSettingBindingImpl is needed.
        assertEquals("2.1.2", (b as FragmentNewSettingBindingImpl).mVersionText.text.toString())
        val shadow = shadowOf(activity)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Clicks, runs the main looper until it is idle, and returns the next started intent. It
        // returns null if the click started nothing.
        fun opened(click: () -> Unit): Intent {
            click()
            shadowOf(Looper.getMainLooper()).idle()
            return shadow.nextStartedActivity
        }
        assertEquals(MyInfoActivity::class.java.name, opened { b.myInfoView.performClick() }.component?.className)
        assertEquals(NewVisitHistoryActivity::class.java.name, opened { b.visitHistoryView.performClick() }.component?.className)
        assertEquals(PaymentActivity::class.java.name, opened { b.paymentView.performClick() }.component?.className)
        assertEquals(NewTermsActivity::class.java.name, opened { b.termsView.performClick() }.component?.className)
        val review = opened { b.reviewView.performClick() }
        // The review row opens the store's market URI for this app's own package name.
        assertEquals("market://details?id=${activity.packageName}", review.dataString)
        // No Gmail here: the mail goes out through any mail app, the uid in its body.
        val mail = opened { b.sendMailView.performClick() }
        // The started intent wraps the actual send intent in EXTRA_INTENT, as a chooser does. The
        // uid is checked in that inner intent's text.
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(uid))
    }

    /** Tap the profile picture, pick an image of [colour], crop it; waits for the upload's toast. */
    private fun uploadProfile(activity: NewMainActivity, fragment: NewSettingFragment, colour: Int) {
        // Writes an 8×8 PNG filled with the given colour. It serves both as the picked image and
        // as the crop output.
        fun png(file: File) = file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        fragment.binding.ivProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the picture asks for content for a result. The reply to this intent is what
        // starts the crop screen.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picked = File(activity.cacheDir, "picked.png").apply { png(this) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        // UCrop.getOutput reads the output URI placed in the crop intent. The crop screen does not
        // run here, so the test writes the cropped image there itself.
        val output = UCrop.getOutput(crop)!!
        png(File(output.path!!))

        // Clears earlier toasts, so the wait below ends only on this upload's toast.
        ShadowToast.reset()
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The upload runs on the IO dispatcher and comes back to the main thread for the views.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("프로필 사진이\n변경되었습니다.", ShadowToast.getTextOfLatestToast())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Reads the stored profile URL of the current user. Its path must end in
        // profile/<uid>/user_profile, which is the same path for every upload.
        val profile = FirebaseFirestore.getInstance().collection("user_info").document(uid).get().result.get("profile") as String
        assertTrue(Uri.parse(profile).path!!.endsWith("profile/$uid/user_profile"))
    }

    /** The colour at the centre of the profile picture as drawn. */
    private fun shownColour(fragment: NewSettingFragment): Int {
        val view = fragment.binding.ivProfile
        // Draws the view at its laid-out size into a new bitmap and samples the centre pixel. A 0
        // width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropsAndUploadsProfileImage() {
        val (activity, fragment) = settingTab()
        // No profile yet: the hint bubble shows (a failing bubble used to cancel the fragment's scope and the upload).
        val hint = shadowOf(activity.application).latestPopupWindow.contentView as TextView
        assertEquals(activity.getString(R.string.setting_fragment_tooltip_profile), hint.text.toString())

        uploadProfile(activity, fragment, Color.RED)
        // Waits until the view shows red: the upload's toast alone does not mean the image has
        // been loaded into the view.
        assertTrue(idleUntil { shownColour(fragment) == Color.RED })
        // A second picture replaces the first under the same path and is the one shown.
        uploadProfile(activity, fragment, Color.BLUE)
        // The second upload goes to the same path, so blue showing proves the new picture replaced
        // the one loaded before.
        assertTrue(idleUntil { shownColour(fragment) == Color.BLUE })
    }
}
