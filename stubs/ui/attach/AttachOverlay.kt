// Stand-in for the xtooltip library's attach-state holder of a shown tooltip, under the name the
// app's ui.attach handlers use (see it.sephiroth.android.library.xtooltip.Tooltip): the
// auto-hide delay and the show/hide tasks that AttachShowHandler schedules, and the animator slot it
// starts (the stand-in tooltip has no floating animation, so it stays empty).
package ui.attach

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import it.sephiroth.android.library.xtooltip.Tooltip

class AttachOverlay(
    tooltip: Tooltip,
    content: View,
    /** Auto-hide after this many ms; 0 keeps the tooltip until tapped. */
    val delay: Long
) {
    var animator: ValueAnimator? = null
    val handler = Handler(Looper.getMainLooper())
    val hideTask = Runnable { tooltip.dismiss() }
    val showTask = Runnable { content.alpha = 1f }

    fun reset() {
        handler.removeCallbacks(hideTask)
        handler.removeCallbacks(showTask)
        animator = null
    }
}
