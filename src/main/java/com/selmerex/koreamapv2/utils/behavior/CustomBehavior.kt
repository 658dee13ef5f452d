/*
 * Coordinator behavior that keeps a material button clear of a Snackbar. While a Snackbar layout
 * moves, the button is shifted up by the part of the Snackbar that shows. When the Snackbar is
 * removed, the button animates back to zero offset over 250 ms. The animator field links both
 * callbacks, so a running return animation is cancelled before a new shift is set.
 */
package com.selmerex.koreamapv2.utils.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class CustomBehavior(context: Context, attr: AttributeSet?) :
    CoordinatorLayout.Behavior<MaterialButton>(context, attr) {

    var animator: ViewPropertyAnimatorCompat? = null
    private val interpolator = FastOutSlowInInterpolator()
    private val duration: Long = 250

    override fun layoutDependsOn(parent: CoordinatorLayout, child: MaterialButton, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MaterialButton, dependency: View): Boolean {
        return with(child) {
            // A button already pushed below its rest position is left where it is.
            if (translationY > 0) return@with true
            animator?.cancel()
            animator = null
            // For example, a 48px-high Snackbar at translationY 0 gives -48, and one still
            // offscreen at translationY 48 gives 0. min caps the result at 0, so the button never
            // moves down.
            translationY = min(0f, dependency.translationY - dependency.height)
            true
        }

    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout, child: MaterialButton, dependency: View
    ) {
        val fab: MaterialButton = child
        if (dependency is Snackbar.SnackbarLayout) {
            animator = ViewCompat.animate(fab).apply {
                translationY(0f)
                setInterpolator(this@CustomBehavior.interpolator)
                setDuration(this@CustomBehavior.duration)
                start()
            }
        }
        super.onDependentViewRemoved(parent, fab, dependency)
    }
}
