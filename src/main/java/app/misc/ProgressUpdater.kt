/*
 * Copies each frame's animated value into the progress view. The animator must emit Int values for
 * the cast to succeed.
 */
package app.misc

import android.animation.ValueAnimator
import com.selmerex.koreamapv2.renew.ui.custom.HorizontalProgressView

class ProgressUpdater(private val view: HorizontalProgressView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        view.setProgress(animation?.animatedValue as Int)
    }
}
