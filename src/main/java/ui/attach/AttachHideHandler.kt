/*
 * Callable that unregisters the given listener, cancels the owner's animator if present, then
 * resets the owner.
 */
package ui.attach

import android.view.View

class AttachHideHandler(private val owner: AttachOverlay) : (View?, View.OnAttachStateChangeListener) -> Unit {

    override fun invoke(view: View?, listener: View.OnAttachStateChangeListener) {
        view?.removeOnAttachStateChangeListener(listener)
        owner.animator?.cancel()

        owner.reset()
    }
}
