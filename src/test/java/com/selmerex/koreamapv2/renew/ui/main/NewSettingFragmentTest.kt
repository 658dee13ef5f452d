package com.selmerex.koreamapv2.renew.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A18: the settings tab opens review, feedback mail (with the uid), my info, visited regions, payment and terms.
 */
@RunWith(RobolectricTestRunner::class)
class NewSettingFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settingTab(): Pair<NewMainActivity, NewSettingFragment> {
        signInFreshUser()

        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.tab_setting
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as NewSettingFragment
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity to fragment
    }

    @Test
    fun opensEachLink() {
        val (activity, fragment) = settingTab()
        val b = fragment.binding
        val shadow = shadowOf(activity)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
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
        assertEquals("market://details?id=${activity.packageName}", review.dataString)
        // No Gmail here: the mail goes out through any mail app, the uid in its body.
        val mail = opened { b.sendMailView.performClick() }
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(uid))
    }

    @Test
    fun cropsAndUploadsProfileImage() {
        val (activity, fragment) = settingTab()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // No profile yet: the hint bubble shows (a failing bubble used to cancel the fragment's scope and the upload).
        val hint = shadowOf(activity.application).latestPopupWindow.contentView as TextView
        assertEquals(activity.getString(R.string.setting_fragment_tooltip_profile), hint.text.toString())
        val picked = Uri.fromFile(File(activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        fragment.onActivityResult(601, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        val output = UCrop.getOutput(crop)!!
        File(output.path!!).writeBytes(byteArrayOf(4, 5, 6))

        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The upload runs on the IO dispatcher and comes back to the main thread for the views.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(20)
        }
        assertEquals("프로필 사진이\n변경되었습니다.", ShadowToast.getTextOfLatestToast())
        val info = FirebaseFirestore.getInstance().collection("user_info").document(uid).get().result
        val profile = info.get("profile") as String
        assertTrue(profile.endsWith("profile/$uid/user_profile"))
        assertArrayEquals(byteArrayOf(4, 5, 6), File(Uri.parse(profile).path!!).readBytes())
    }
}
