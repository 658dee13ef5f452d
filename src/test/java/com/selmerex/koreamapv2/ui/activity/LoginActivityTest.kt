/*
 * Drives the login screen under Robolectric against the shared FirebaseAuth instance. Each test
 * builds LoginActivity, types into its fields, clicks its buttons and then reads back the latest
 * toast, the intent the screen started and the auth state. Every test begins signed out so no user
 * carries over, and ends by stopping Koin so the next activity start can set up its own container.
 * The first two tests check that a refused attempt starts nothing before the right input does. The
 * third resolves a share URL through the package manager before logging in.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.MainActivity
import com.selmerex.koreamapv2.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** L1: the original login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun emailLoginOpensTheMapAndHandsTheUidToTheSession() {
        // The account is created and signed out at once, so the screen opens with no current user
        // and waits for a typed login. A user still signed in would make the screen start
        // MainActivity at setup, the way OldFlow.loginAndNext relies on, and the assertNull below
        // would fail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("l1@app.example", "secret1")
        FirebaseAuth.getInstance().signOut()

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        OldFlow.idle()
        assertNull(shadowOf(login).nextStartedActivity)

        login.findViewById<EditText>(R.id.input_id).setText("l1@app.example")
        // A finger's tap reaches the field: no layer covers the screen.
        val password = login.findViewById<EditText>(R.id.input_pw)
        OldFlow.tap(login, password)
        assertTrue(password.isFocused)
        password.setText("wrong12")
        // "wrong12" is not the account's password, so this click must fail: the latest toast
        // carries the login-failed message and no activity is started.
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        OldFlow.idle()
        assertEquals(login.getString(R.string.message_login_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        login.findViewById<EditText>(R.id.input_pw).setText("secret1")
        // With the right password the screen starts MainActivity, finishes itself and keeps the
        // signed-in uid in its userSession.
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        OldFlow.idle()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(login.isFinishing)
        // The `!!` relies on the successful login leaving a current user; its uid must equal the
        // one the session holds.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, login.userSession.userId)
    }

    @Test
    fun registerChecksTheFormThenCreatesTheAccount() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The invite button puts the screen in register mode, which shows the password check field
        // and the register button.
        login.findViewById<android.view.View>(R.id.btn_invite).performClick()
        assertTrue(login.isRegisterVisible)
        assertEquals(android.view.View.VISIBLE, login.findViewById<android.view.View>(R.id.input_pw_check).visibility)
        assertEquals(android.view.View.VISIBLE, login.findViewById<android.view.View>(R.id.btn_register).visibility)

        login.findViewById<EditText>(R.id.input_id).setText("l1reg@app.example")
        // "abc12" has five characters, so the length check refuses it first and shows the
        // minimum-six message.
        login.findViewById<EditText>(R.id.input_pw).setText("abc12")
        login.findViewById<EditText>(R.id.input_pw_check).setText("abc12")
        login.findViewById<android.view.View>(R.id.btn_register).performClick()
        assertEquals(login.getString(R.string.message_register_password_min_6), ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.input_pw).setText("abc123")
        login.findViewById<EditText>(R.id.input_pw_check).setText("abc124")
        // "abc123" against "abc124" passes the length check but fails the match, and the
        // still-null currentUser shows no account was made.
        login.findViewById<android.view.View>(R.id.btn_register).performClick()
        assertEquals(login.getString(R.string.message_register_check_input_pw), ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)

        login.findViewById<EditText>(R.id.input_pw_check).setText("abc123")
        // Only when both fields hold "abc123" does the click create the account, make it current
        // and start MainActivity.
        login.findViewById<android.view.View>(R.id.btn_register).performClick()
        OldFlow.idle()
        assertEquals("l1reg@app.example", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun historyDeepLinkReachesTheMapWithTheHistoryKey() {
        // A signed-in user lets LoginActivity skip the form and start MainActivity at setup, which
        // OldFlow.loginAndNext waits for.
        OldFlow.newUser()
        val deepLink = "https://app.example/history?history_key=K42"
        // Uri.encode percent-encodes the whole deep link, including its ":", "/", "?" and "=", so
        // it travels as the single value of the share URL's link parameter.
        val opened = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://share.example/?link=" + Uri.encode(deepLink)))
        // The share link opens this screen.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(opened, 0)
        // Resolving the VIEW intent against the manifest proves LoginActivity is the activity
        // registered for the share URL.
        assertEquals(LoginActivity::class.java.name, target?.activityInfo?.name)
        val next = OldFlow.loginAndNext(opened)
        // The history_key value "K42" from inside the wrapped link reaches the started
        // MainActivity intent as the extra "key.history.detail.key".
        assertEquals("K42", next.getStringExtra("key.history.detail.key"))

        // Opened without a link, the map gets no history key.
        assertNull(OldFlow.loginAndNext().getStringExtra("key.history.detail.key"))
    }
}
