package com.selmerex.koreamapv2.renew.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import com.selmerex.koreamapv2.renew.ui.tap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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

/**
 * Email login and Facebook login on NewLoginActivity: input checks, the failure toast, and
 * after sign-in the post-login sequence (unpaid purchase check, user documents) into the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val auth = FirebaseAuth.getInstance()

    @Before
    fun signOut() {
        auth.signOut()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Idles the main looper until the login screen starts the next one; returns its class name. */
    private fun nextScreen(activity: NewLoginActivity): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    private fun assertSignedInToMain(activity: NewLoginActivity, uid: String) {
        assertEquals(NewMainActivity::class.java.name, nextScreen(activity))
        assertTrue(activity.isFinishing)
        // The billing stand-in answers unpaid: ads stay on and the user documents are written.
        val db = FirebaseFirestore.getInstance()
        val info = runBlocking { db.collection("user_info").document(uid).get().await() }
        assertEquals(uid, info.get("user_id"))
        assertEquals(true, info.get("is_show_ad"))
        assertTrue(App.isShowAd)
        assertTrue(runBlocking { db.collection("regions").document(uid).get().await() }.exists())
        assertTrue(runBlocking { db.collection("new_history").document(uid).get().await() }.exists())
    }

    @Test
    fun emailLoginChecksInputAndOpensMain() {
        val uid = auth.createUserWithEmailAndPassword("login@app.example", "secret1").result.user!!.uid
        auth.signOut()
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        val binding = activity.binding
        val email = binding.inputEmail.editText!!
        val password = binding.inputPassword.editText!!

        binding.btnLoginEmail.performClick()
        assertEquals(activity.getString(R.string.login_activity_input_error_email), binding.inputEmail.error)

        email.setText("login@app.example")
        binding.btnLoginEmail.performClick()
        assertNull(binding.inputEmail.error)
        assertEquals(activity.getString(R.string.login_activity_input_error_password), binding.inputPassword.error)

        // A malformed address and a wrong password both reach the sign-in service and fail.
        email.setText("not-an-address")
        password.setText("secret1")
        binding.btnLoginEmail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.message_login_failed), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        email.setText("login@app.example")
        password.setText("wrong12")
        binding.btnLoginEmail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.message_login_failed), ShadowToast.getTextOfLatestToast())
        assertNull(auth.currentUser)
        assertNull(shadowOf(activity).nextStartedActivity)

        password.setText("secret1")
        binding.btnLoginEmail.performClick()
        assertSignedInToMain(activity, uid)
    }

    @Test
    fun facebookLoginSignsTheSameUserInAgain() {
        // The SDK starts from the init provider the manifest declares, as Android starts it.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.selmerex.koreamapv2.FacebookInitProvider")
        // The manifest's INTERNET permission, granted on install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        fun login(token: String): String {
            val activity = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
            // The button asks the Facebook SDK for email and public_profile: its login screen opens
            // and asks the Facebook app.
            tap(activity, activity.binding.btnLoginFacebook)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(FacebookActivity::class.java.name, request.intent.component?.className)
            val facebook = Robolectric.buildActivity(FacebookActivity::class.java, request.intent)
                .apply { shadowOf(get()).setCallingActivity(activity.componentName) }.setup().get()
            val ask = shadowOf(facebook).nextStartedActivityForResult
            assertEquals("com.facebook.katana", ask.intent.component?.packageName)

            // The Facebook app's answer (no Facebook app here): the same Facebook user's new
            // access token; the SDK's screen hands it back to the login screen.
            val signed = "sig." + Base64.encodeToString("{\"user_id\":\"fb-user-1\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            shadowOf(facebook).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putExtra("access_token", token)
                .putExtra("expires_in", "3600").putExtra("granted_scopes", "email,public_profile").putExtra("signed_request", signed))
            assertTrue(facebook.isFinishing)
            shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            val user = auth.currentUser!!
            assertSignedInToMain(activity, user.uid)
            return user.uid
        }
        val uid = login("fb-token-1")
        auth.signOut()
        assertEquals(uid, login("fb-token-2"))
    }
}
