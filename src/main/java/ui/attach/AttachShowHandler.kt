/*
 * Callable that starts the owner's animator, schedules its hide task when the delay is positive,
 * and posts its show task to run next.
 */
package ui.attach

import android.view.View

class AttachShowHandler(private val owner: AttachOverlay) : (View?, View.OnAttachStateChangeListener) -> Unit {

        override fun invoke(view: View?, listener: View.OnAttachStateChangeListener) {
            owner.animator?.start()
            if (owner.delay > 0) {
                // Removing first avoids stacking duplicate pending hides.
                owner.handler.removeCallbacks(owner.hideTask)
                owner.handler.postDelayed(owner.hideTask, owner.delay)
            }

            owner.handler.removeCallbacks(owner.showTask)
            owner.handler.postDelayed(owner.showTask, 0)
        }
}
