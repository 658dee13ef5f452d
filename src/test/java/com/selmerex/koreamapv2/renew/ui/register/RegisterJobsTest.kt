/*
 * Exercises the register and password-reset screens as opened from the login activity, with
 * Firebase Auth signed out before each test so currentUser starts null. The register test walks
 * the form's validation errors in order, then creates the user, hands RESULT_OK back to the login
 * screen with receiveResult and polls until it starts NewMainActivity. The reset test seeds an
 * account, then checks the toast for an empty email, an unknown email and a known one. A local
 * idle helper drains the main looper after each click whose work is posted.
 */
package com.selmerex.koreamapv2.renew.ui.register

import android.app.Activity
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity
import com.selmerex.koreamapv2.renew.ui.register.activity.NewRegisterActivity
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
import org.robolectric.shadows.ShadowToast

/**
 * Register (NewRegisterActivity) and reset password (FindPasswordActivity), both opened from
 * the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {

    /**
     * The default FirebaseAuth instance, the same one the screens read, so currentUser reflects
     * what they did.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun signOut() {
        auth.signOut()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun registerChecksTheFormCreatesTheUserAndLoginContinues() {
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.binding.tvRegister.performClick()
        // Register is started for a result, so its request code can be checked and the same intent
        // later fed back through receiveResult.
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(NewRegisterActivity::class.java.name, started.intent.component?.className)
        assertEquals(301, started.requestCode)

        // Built with the login screen's own intent so it starts exactly as login launched it.
        val register = Robolectric.buildActivity(NewRegisterActivity::class.java, started.intent).setup().get()
        val b = register.binding
        val email = b.emailInputLayout.editText!!
        val password = b.passwordInputLayout.editText!!
        val confirm = b.passwordConfirmInputLayout.editText!!

        // Errors come one at a time: an empty submit fails on the email; each later submit fixes
        // one field and expects the next error, e.g. a 5-character password fails the password
        // rule while 6 characters pass it and move on to the confirm field.
        b.submitButton.performClick()
        assertEquals(register.getString(R.string.register_activity_input_error_email), b.emailInputLayout.error)
        email.setText("new@app.example")
        password.setText("12345")
        b.submitButton.performClick()
        assertNull(b.emailInputLayout.error)
        assertEquals(register.getString(R.string.register_activity_input_error_password), b.passwordInputLayout.error)
        password.setText("123456")
        confirm.setText("12345")
        b.submitButton.performClick()
        assertEquals(register.getString(R.string.register_activity_input_error_password_confirm), b.passwordConfirmInputLayout.error)
        // Both fields now have valid lengths but differ, so the mismatch message lands on both
        // fields and no account is created.
        confirm.setText("654321")
        b.submitButton.performClick()
        val notMatch = register.getString(R.string.register_activity_input_error_not_match_password)
        assertEquals(notMatch, b.passwordInputLayout.error)
        assertEquals(notMatch, b.passwordConfirmInputLayout.error)
        assertNull(auth.currentUser)

        confirm.setText("123456")
        b.submitButton.performClick()
        // Account creation completes through posted work; idling lets the success path set
        // RESULT_OK and finish.
        idle()
        val user = auth.currentUser!!
        assertEquals("new@app.example", user.email)
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(register.isFinishing)

        // The login screen gets RESULT_OK for 301 and runs the post-login sequence into the main screen.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null)
        var next: String? = null
        // Polls up to 100 times, stopping once any activity is started; the 20 ms sleep lets work
        // outside the main looper progress between idle passes.
        repeat(100) {
            if (next == null) {
                idle()
                next = shadowOf(login).nextStartedActivity?.component?.className
                Thread.sleep(20)
            }
        }
        assertEquals(NewMainActivity::class.java.name, next)
    }

    @Test
    fun resetPasswordRefusesEmptyAndReportsUnknownEmail() {
        // The account is created without awaiting the task, then signed out so the login screen
        // opens with no user.
        auth.createUserWithEmailAndPassword("reset@app.example", "secret1")
        auth.signOut()
        val login = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        login.binding.tvFindPassword.performClick()
        // Unlike register, the reset screen is started with a plain startActivity, so
        // nextStartedActivity returns its intent.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(FindPasswordActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FindPasswordActivity::class.java, intent).setup().get()
        val b = activity.binding
        b.doneButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.find_password_activity_message_empty_email), ShadowToast.getTextOfLatestToast())

        // An address with no account must get the not-found toast rather than the success one.
        b.inputLayout.editText!!.setText("nobody@app.example")
        b.doneButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.find_password_activity_message_not_found_email), ShadowToast.getTextOfLatestToast())

        b.inputLayout.editText!!.setText("reset@app.example")
        b.doneButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.find_password_activity_message_success_send), ShadowToast.getTextOfLatestToast())
    }
}
