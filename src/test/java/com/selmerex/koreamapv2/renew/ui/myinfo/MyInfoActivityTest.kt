/*
 * Tests the my-info screen against Firebase Auth. signIn creates a new email account and passes
 * its uid to the RegionViewModel in Koin, then each test launches MyInfoActivity. Logging out and
 * withdrawing both must start the login screen with a cleared task and leave no current user. The
 * account must still sign in after logout, and after a withdrawal refused for an old sign-in. It
 * must not sign in after a completed withdrawal. Withdrawal goes through the confirm dialog's
 * positive button.
 */
package com.selmerex.koreamapv2.renew.ui.myinfo

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.region.viewmodel.RegionViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * My info shows the email, copies the uid, logs out to the start, and deletes the account
 * after the confirm dialog; an old sign-in gets the re-login toast and is logged out instead.
 */
@RunWith(RobolectricTestRunner::class)
class MyInfoActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signIn(email: String): FirebaseUser {
        val auth = FirebaseAuth.getInstance()
        // Signs out any user left over from an earlier test before creating this one.
        auth.signOut()
        val user = auth.createUserWithEmailAndPassword(email, "secret1").result.user!!
        // The screen's region view model takes the uid from this field rather than from the
        // sign-in, so it is set by hand.
        GlobalContext.get().get<RegionViewModel>().userId = user.uid
        return user
    }

    private fun assertLoggedOutToStart(activity: MyInfoActivity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewLoginActivity::class.java.name, next.component?.className)
        // The login screen must clear the task, so back cannot return to the signed-out screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun confirmWithdrawal(activity: MyInfoActivity) {
        // The second card opens the confirm dialog. Only its positive button goes on to delete the
        // account.
        activity.binding.cardSecond.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun showsEmailCopiesUidAndLogsOut() {
        val user = signIn("myinfo@app.example")
        val activity = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("myinfo@app.example", activity.binding.titleText.text.toString())

        activity.binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The button copies the uid as the clipboard's first item and shows the copy toast.
        assertEquals(user.uid, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.my_info_activity_message_copy_user_id), ShadowToast.getTextOfLatestToast())

        activity.binding.cardFirst.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertLoggedOutToStart(activity)
        // Logging out keeps the account: signing in again with the same password succeeds.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("myinfo@app.example", "secret1").isSuccessful)
    }

    @Test
    fun withdrawalDeletesTheAccount() {
        signIn("leave@app.example")
        val activity = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        confirmWithdrawal(activity)
        // the sign-out comes before the screen change it leads to, so wait for the screen change
        idleUntil(100) { shadowOf(activity).peekNextStartedActivity() != null }
        assertLoggedOutToStart(activity)
        // A completed withdrawal deletes the account, so signing in with it fails.
        assertTrue(!FirebaseAuth.getInstance().signInWithEmailAndPassword("leave@app.example", "secret1").isSuccessful)
    }

    @Test
    fun withdrawalAfterAnOldSignInAsksToSignInAgain() {
        val user = signIn("old@app.example")
        // The sign-in was long ago: the account service asks for a recent one before deleting.
        FirebaseUser::class.java.getDeclaredField("signInTime").apply { isAccessible = true }.setLong(user, 0L)
        val activity = Robolectric.buildActivity(MyInfoActivity::class.java).setup().get()
        confirmWithdrawal(activity)
        // Waits for the sign-out, which follows the refused delete, before checking the toast and
        // the screen.
        idleUntil(100) { FirebaseAuth.getInstance().currentUser == null }
        assertEquals("회원탈퇴 진행을 위해 다시 한 번 로그인 해주세요.", ShadowToast.getTextOfLatestToast())
        assertLoggedOutToStart(activity)
        // Here the account was not deleted, so it still signs in.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("old@app.example", "secret1").isSuccessful)
    }
}
