package com.selmerex.koreamapv2.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

    /** Taps the view as a finger does: a touch at its centre through the activity's window, so a layer over it takes the tap. */
    fun tap(activity: Activity, view: View) {
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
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
