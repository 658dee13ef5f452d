package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.selmerex.koreamapv2.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Test helper for the original screens: a fresh signed-in user walked in through LoginActivity. */
object OldFlow {

    fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Taps the view through the activity's window (see renew.ui.tap), with the looper idled around it. */
    fun tap(activity: Activity, view: View) {
        idle()
        com.selmerex.koreamapv2.renew.ui.tap(activity, view)
        idle()
    }

    fun newUser(): FirebaseUser {
        FirebaseAuth.getInstance().signOut()
        return FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("u${UUID.randomUUID().toString().take(8)}@app.example", "secret1")
            .result.user!!
    }

    /** Opens LoginActivity (which hands the signed-in uid to the session) and returns the intent it starts. */
    fun loginAndNext(intent: Intent? = null): Intent {
        val controller = if (intent == null) Robolectric.buildActivity(LoginActivity::class.java)
        else Robolectric.buildActivity(LoginActivity::class.java, intent)
        val login = controller.setup().get()
        idle()
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        return next
    }

    fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, loginAndNext()).setup().get()
        idle()
        return main
    }
}
