package com.selmerex.koreamapv2.renew.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.region.viewmodel.RegionViewModel
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

/** Signs a fresh user in and hands the uid to the data layer as IntroActivity does. */
fun signInFreshUser(): String {
    val auth = FirebaseAuth.getInstance()
    auth.signOut()
    val uid = auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@app.example", "secret1").result.user!!.uid
    GlobalContext.get().get<RegionViewModel>().userId = uid
    return uid
}

/** Stores one history the way the write wizard does (new_history/{uid}/list/{key}). */
fun seedHistory(uid: String, key: String, title: String, start: Date, images: List<String> = emptyList(),
                regionCode: String = "11010", regionName: String = "종로구") {
    FirebaseFirestore.getInstance().collection("new_history/$uid/list").document(key).set(
        hashMapOf(
            "history_key" to key, "title" to title, "memo" to "memo of $title",
            "date" to Timestamp(start), "start_date" to Timestamp(start), "end_date" to Timestamp(start),
            "images" to images, "user_id" to uid, "region_code" to regionCode, "region_name" to regionName
        )
    ).result
}

/** Idles the main looper twenty times, 10 ms apart, so that work other threads post back to it runs. */
fun idle() {
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Idles the main looper (IO-dispatched loads post back to it) until [done] holds. */
fun idleUntil(tries: Int = 150, done: () -> Boolean): Boolean {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The first view in [view]'s tree that answers clicks. */
fun clickable(view: View): View? {
    if (view.hasOnClickListeners()) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
    return null
}

/** Taps [view] as a finger does: a touch at its centre through its activity's (or dialog's) window, so a layer over it takes the tap. */
fun tap(activity: Window.Callback, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        activity.dispatchTouchEvent(event)
        event.recycle()
    }
}
