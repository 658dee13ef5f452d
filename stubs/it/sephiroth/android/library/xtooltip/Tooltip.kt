// Stand-in for it.sephiroth.android.library.xtooltip.Tooltip (the xtooltip library is not served
// by any registry): a text bubble in a PopupWindow next to its anchor view, on the requested side.
// Its attach/detach handling runs through ui.attach (AttachOverlay with the app's
// AttachShowHandler/AttachHideHandler): shown once attached, dismissed after showDuration or by a
// touch as its ClosePolicy says.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import ui.attach.AttachHideHandler
import ui.attach.AttachOverlay
import ui.attach.AttachShowHandler

/**
 * Collects an anchor, offsets, text, style, typeface, duration and close policy in the Builder,
 * then show wraps a faded-out text view in a PopupWindow offset from the anchor by gravity, while
 * AttachOverlay handlers react to attach and detach.
 */
class Tooltip private constructor(private val context: Context, builder: Builder) {
    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    class Builder(private val context: Context) {
        internal var anchorView: View? = null
        internal var xoff = 0
        internal var yoff = 0
        internal var text: CharSequence = ""
        internal var styleId = 0
        internal var typeface: Typeface? = null
        internal var showDuration = 0L
        internal var overlay = true
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME

        /**
         * The follow argument is ignored in this stub, unlike xtooltip, which keeps the tooltip
         * moving with its anchor.
         */
        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false) = apply {
            anchorView = view
            this.xoff = xoff
            this.yoff = yoff
        }

        fun text(text: CharSequence) = apply { this.text = text }
        fun styleId(styleId: Int?) = apply { this.styleId = styleId ?: 0 }
        fun typeface(typeface: Typeface?) = apply { this.typeface = typeface }
        fun showDuration(duration: Long) = apply { showDuration = duration }
        fun overlay(value: Boolean) = apply { overlay = value }
        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }

        fun create(): Tooltip {
            requireNotNull(anchorView) { "missing anchor point or anchor view" }
            return Tooltip(context, this)
        }
    }

    private val anchorView = builder.anchorView!!
    private val xoff = builder.xoff
    private val yoff = builder.yoff
    private val text = builder.text
    private val styleId = builder.styleId
    private val typeface = builder.typeface
    private val showDuration = builder.showDuration
    private val closePolicy = builder.closePolicy
    private var popup: PopupWindow? = null

    /**
     * This stub ignores fitToScreen and never reads the overlay flag, unlike xtooltip, which uses
     * both.
     */
    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        if (popup != null) return
        val textView = AppCompatTextView(ContextThemeWrapper(context, styleId))
        textView.text = if (text is String) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else text
        typeface?.let { textView.typeface = it }
        textView.alpha = 0f
        if (closePolicy.inside) textView.setOnClickListener { dismiss() }
        val overlay = AttachOverlay(this, textView, showDuration)
        textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = AttachShowHandler(overlay).invoke(v, this)
            override fun onViewDetachedFromWindow(v: View) = AttachHideHandler(overlay).invoke(v, this)
        })
        val window = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.isOutsideTouchable = closePolicy.outside
        window.setOnDismissListener { popup = null }
        textView.measure(0, 0)
        val w = textView.measuredWidth
        val h = textView.measuredHeight
        val anchor = if (anchorView.windowToken != null) anchorView else parent
        val (x, y) = when (gravity) {
            Gravity.BOTTOM -> (anchor.width - w) / 2 to 0
            Gravity.TOP -> (anchor.width - w) / 2 to -(anchor.height + h)
            Gravity.LEFT -> -w to -(anchor.height + h) / 2
            Gravity.RIGHT -> anchor.width to -(anchor.height + h) / 2
            Gravity.CENTER -> (anchor.width - w) / 2 to -(anchor.height + h) / 2
        }
        popup = window
        window.showAsDropDown(anchor, x + xoff, y + yoff)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
