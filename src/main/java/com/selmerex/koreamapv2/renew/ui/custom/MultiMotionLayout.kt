/*
 * Lets a MotionLayout notify several transition listeners and lets coroutines suspend until a
 * state is reached. In init, the layout's single listener slot is filled with a forwarder over
 * transitionListeners. After that, setTransitionListener throws, so callers register in the list
 * instead. awaitTransitionComplete adds a one-shot listener to that list and resumes once the
 * target state completes. It removes that listener on completion, on cancellation or on timeout.
 */
package com.selmerex.koreamapv2.renew.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import app.misc.MotionListenerForwarder
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

open class MultiMotionLayout(context: Context, attrs: AttributeSet?) :
    MotionLayout(context, attrs, 0) {

    /**
     * A copy-on-write list lets a listener remove itself during a callback without disturbing a
     * pass over the list.
     */
    val transitionListeners = CopyOnWriteArrayList<MotionLayout.TransitionListener>()

    init {
        // The single listener slot of MotionLayout forwards to the registered listeners
        super.setTransitionListener(MotionListenerForwarder(this))
    }

    // Suspends until the layout reaches the given state, failing after the timeout
    suspend fun awaitTransitionComplete(transitionId: Int, timeoutMillis: Long = 10000) {
        var listener: MotionLayout.TransitionListener? = null
        try {
            withTimeout(timeoutMillis) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val transitionListener = object : TransitionAdapter() {
                        override fun onTransitionCompleted(motionLayout: MotionLayout, stateId: Int) {
                            // Completions of any other state are ignored and the wait goes on.
                            if (stateId == transitionId) {
                                removeTransitionListener(this)
                                continuation.resume(Unit)
                            }
                        }
                    }
                    continuation.invokeOnCancellation {
                        removeTransitionListener(transitionListener)
                    }
                    transitionListeners.addIfAbsent(transitionListener)
                    // The listener is kept outside the coroutine block so the timeout handler can
                    // still reach it.
                    listener = transitionListener
                }
            }
        } catch (e: TimeoutCancellationException) {
            listener?.also { removeTransitionListener(it) }
            // The timeout is rethrown as a CancellationException that names the state id and keeps
            // the timeout as its cause.
            throw CancellationException("Transition to state with id: $transitionId did not complete in timeout.")
                .apply { initCause(e) }
        }
    }

    /**
     * This removes only from the forwarded list and returns whether the listener was present.
     */
    override fun removeTransitionListener(listener: MotionLayout.TransitionListener?) =
        transitionListeners.remove(listener)

    override fun setTransitionListener(listener: MotionLayout.TransitionListener) {
        throw IllegalArgumentException("Use addTransitionListener instead")
    }

}
