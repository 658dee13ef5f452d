/*
 * Relays each of the four MotionLayout transition callbacks to every listener in the layout's
 * transitionListeners, in that collection's iteration order, with the arguments unchanged. The
 * collection is read again on each event, so listeners added after this forwarder is attached
 * still receive later events.
 */
package app.misc

import androidx.constraintlayout.motion.widget.MotionLayout
import com.selmerex.koreamapv2.renew.ui.custom.MultiMotionLayout

class MotionListenerForwarder(private val layout: MultiMotionLayout) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        layout.transitionListeners.forEach { it.onTransitionStarted(motionLayout, startId, endId) }
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        layout.transitionListeners.forEach { it.onTransitionChange(motionLayout, startId, endId, progress) }
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        layout.transitionListeners.forEach { it.onTransitionCompleted(motionLayout, currentId) }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
        layout.transitionListeners.forEach { it.onTransitionTrigger(motionLayout, triggerId, positive, progress) }
    }

}
