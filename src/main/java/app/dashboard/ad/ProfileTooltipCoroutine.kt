package app.dashboard.ad

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.databinding.SettingBinding
import app.glide.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment
import ui.attach.f_2
import ui.attach.g_2
import ui.attach.j_2
import ui.attach.k_2
import java.util.Objects

/**
 * Requires fragment.binding to be a SettingBinding; each cast below throws otherwise. Touches
 * views, so it must run on the main thread.
 */
class ProfileTooltipCoroutine(val profileUrl : String, val fragment : NewSettingFragment) {

    suspend fun run(){
        if(profileUrl.isEmpty()){
            // No profile image yet: show a hint tooltip below the profile image
            val builder = g_2.b(fragment.requireContext()).apply {
                d = (fragment.binding as SettingBinding).ivProfile
                l_4 = false
                a = Point(0, 0)
                c_4 = m.getString(R.string.setting_fragment_tooltip_profile)
                i = g_2.a.d
                j_3 = 3000L
                f = 0
                e = R.style.AppTheme_Tooltip
                h = false
                g = ResourcesCompat.getFont(fragment.requireContext(), R.font.font_goyang)
            }
            // A tooltip needs an anchor view or an anchor point; fail before constructing it.
            if (builder.d == null && builder.a == null) {
                throw IllegalArgumentException("missing anchor point or anchor view")
            }
            val tooltip = g_2(builder.m, builder)

            val parent: View = (fragment.binding as SettingBinding).ivProfile
            val gravity = g_2.c.BOTTOM
            // b is set once a position is found, so a repeated call does not add the window twice.
            if (!tooltip.b) {
                // When the tooltip follows its anchor and the weak reference is cleared, there is
                // nothing to attach to, so return quietly.
                if (tooltip.y && tooltip.G?.get() == null) {
                    return
                }
                tooltip.d = false
                val windowToken = parent.windowToken
                val params = WindowManager.LayoutParams()
                // 51 is Gravity.TOP | Gravity.LEFT. The window fills the screen (MATCH_PARENT) and
                // is translucent (-3).
                params.gravity = 51
                params.width = -1
                params.height = -1
                params.format = -3
                var flags = params.flags or 0x20
                // 0x20 is FLAG_NOT_TOUCH_MODAL and 8 is FLAG_NOT_FOCUSABLE. The window is
                // focusable only when o.b() or o.c() holds, and gets FLAG_NOT_TOUCHABLE (0x10)
                // unless o.a() holds.
                flags = if (!tooltip.o.b() && !tooltip.o.c()) {
                    flags or 8
                } else {
                    flags and 8.inv()
                }
                if (!tooltip.o.a()) {
                    flags = flags or 0x10
                }
                // These add FLAG_ALT_FOCUSABLE_IM, FLAG_WATCH_OUTSIDE_TOUCH,
                // FLAG_LAYOUT_NO_LIMITS, FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_INSET_DECOR.
                params.flags = flags or 0x20000 or 0x40000 or 0x200 or 0x100 or 0x10000
                params.type = tooltip.g
                params.token = windowToken
                params.softInputMode = tooltip.h
                params.setTitle("ToolTip:" + Integer.toHexString(tooltip.hashCode()))

                // A non-null j_3 means the view tree was built on an earlier call and is reused.
                // The arrow is dropped only for CENTER gravity.
                val existingContainer = tooltip.j_3
                if (existingContainer != null) {
                    val arrowView = tooltip.E
                    if (arrowView != null && gravity == g_2.c.CENTER) {
                        existingContainer.removeView(arrowView)
                        tooltip.E = null
                    }
                } else {
                    // First show: build the view hierarchy of the tooltip
                    val viewContainer = tooltip.e_2(tooltip.P)
                    if (tooltip.v && tooltip.E == null) {
                        val arrowView = k_2(tooltip.P, 0, tooltip.w)
                        tooltip.E = arrowView
                        arrowView.adjustViewBounds = true
                        arrowView.layoutParams = ViewGroup.LayoutParams(-2, -2)
                    }
                    val contentView = LayoutInflater.from(tooltip.P).inflate(tooltip.r_3, viewContainer, false)
                    // The fallback view with id text1 lets the lookup below succeed when the
                    // inflated layout uses that id. If id s matches no view, the cast throws.
                    val defaultTextView = AppCompatTextView(ContextThemeWrapper(tooltip.P, tooltip.D))
                    tooltip.I = defaultTextView
                    defaultTextView.id = android.R.id.text1
                    (contentView as ViewGroup).addView(tooltip.I)
                    val floatingAnimation = tooltip.t
                    if (floatingAnimation != null) {
                        val radius = floatingAnimation.a_4
                        // The padding equals the float radius, leaving room for the text to move
                        // ±radius without clipping.
                        contentView.setPadding(radius, radius, radius, radius)
                    }
                    val textView = contentView.findViewById<View>(tooltip.s) as TextView
                    tooltip.I = textView
                    val background = tooltip.F
                    if (background != null) {
                        textView.background = background
                    }
                    // For example, n = 20 gives padding 20 when m is set, and 10 otherwise.
                    if (tooltip.m) {
                        textView.setPadding(tooltip.n, tooltip.n, tooltip.n, tooltip.n)
                    } else {
                        val halfPadding = tooltip.n / 2
                        textView.setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
                    }
                    var text = tooltip.k
                    // Plain strings are parsed as HTML. Any other non-Spannable type throws
                    // ClassCastException.
                    if (text !is Spannable) {
                        text = Html.fromHtml(text as String)
                    }
                    textView.text = text
                    val typeface = tooltip.q
                    if (typeface != null) {
                        textView.typeface = typeface
                    }
                    val arrowView = tooltip.E
                    if (arrowView != null) {
                        viewContainer.addView(arrowView, FrameLayout.LayoutParams(-2, -2))
                    }
                    viewContainer.addView(contentView, FrameLayout.LayoutParams(-2, -2))
                    viewContainer.measureAllChildren = true
                    // The 0 specs are UNSPECIFIED, so both sizes come out at their natural size.
                    // measureAllChildren also counts GONE children.
                    viewContainer.measure(0, 0)
                    r.a.a.c("viewContainer size: " + viewContainer.measuredWidth + ", " + viewContainer.measuredHeight)
                    r.a.a.c("contentView size: " + contentView.measuredWidth + ", " + contentView.measuredHeight)
                    val attachListener = j.a.a.a.c.b()
                    attachListener.a = j.a.a.a.c.e_2(tooltip)
                    attachListener.b = f_2(tooltip)
                    tooltip.I.addOnAttachStateChangeListener(attachListener)
                    tooltip.H = contentView
                    tooltip.j_3 = viewContainer
                }

                // Try the requested gravity first, then the remaining ones
                val gravities = ArrayList<g_2.c>()
                tooltip.c_4.toCollection(gravities)
                gravities.remove(gravity)
                gravities.add(0, gravity)
                val positions = tooltip.b(parent, tooltip.G?.get(), tooltip.l_4, gravities, params, false)
                // A null result means no gravity fits. Nothing is shown, and b stays false, so a
                // later call can retry.
                if (positions != null) {
                    tooltip.b = true
                    tooltip.M = positions
                    val resultGravity = positions.g
                    val textView = tooltip.I
                    val contentView = tooltip.H
                    if (textView != contentView) {
                        val floatingAnimation = tooltip.t
                        if (floatingAnimation != null) {
                            val radius = floatingAnimation.a_4
                            val duration = floatingAnimation.c
                            var direction = floatingAnimation.b
                            // A direction of 0 is resolved here. It becomes vertical (2) when the
                            // chosen gravity is TOP or the requested one, and horizontal
                            // otherwise.
                            if (direction == 0) {
                                direction = if (resultGravity != g_2.c.TOP && resultGravity != gravity) 1 else 2
                            }
                            val property = if (direction == 2) "translationY" else "translationX"
                            val animator: ValueAnimator = ObjectAnimator.ofFloat(textView, property, -radius.toFloat(), radius.toFloat())
                            tooltip.u = animator
                            animator.duration = duration
                            animator.interpolator = AccelerateDecelerateInterpolator()
                            // -1 is INFINITE and 2 is REVERSE: with radius 8 the text swings
                            // between -8 and 8 indefinitely.
                            animator.repeatCount = -1
                            animator.repeatMode = 2
                        }
                    }
                    if (tooltip.y && tooltip.G?.get() != null) {
                        val anchorView: View = tooltip.G!!.get()!!
                        val detachListener = j.a.a.a.c.b()
                        detachListener.b = j_2(tooltip)
                        anchorView.addOnAttachStateChangeListener(detachListener)
                        if (tooltip.z) {
                            anchorView.viewTreeObserver.addOnPreDrawListener(tooltip.L)
                        }
                    }
                    val backgroundDrawable = tooltip.F
                    if (backgroundDrawable != null) {
                        val anchorGravity = positions.g
                        val useAnchorPoint = tooltip.m
                        val padding = if (!useAnchorPoint) 0 else tooltip.n / 2
                        val anchorPoint = if (!useAnchorPoint) {
                            null
                        } else {
                            PointF(positions.d.x + positions.a_4, positions.d.y + positions.b)
                        }
                        r.a.a.c("setAnchor(" + anchorGravity + ", " + padding + ", " + anchorPoint + ")")
                        // The drawable is only updated when gravity, padding or point changed.
                        // Example: padding 10 with g = 2.0 gives k = 5.
                        if (anchorGravity != backgroundDrawable.l_4 || padding != backgroundDrawable.j_3 || !Objects.equals(backgroundDrawable.i_3, anchorPoint)) {
                            backgroundDrawable.l_4 = anchorGravity
                            backgroundDrawable.j_3 = padding
                            backgroundDrawable.k = (padding / backgroundDrawable.g).toInt()
                            if (anchorPoint != null) {
                                backgroundDrawable.i_3 = PointF(anchorPoint.x, anchorPoint.y)
                            } else {
                                backgroundDrawable.i_3 = null
                            }
                            // Empty bounds mean the drawable has not been laid out yet.
                            // Recomputing then would use a zero-size rect.
                            if (!backgroundDrawable.bounds.isEmpty()) {
                                backgroundDrawable.a(backgroundDrawable.bounds)
                                backgroundDrawable.invalidateSelf()
                            }
                        }
                    }
                    tooltip.d(0.0f, 0.0f)
                    positions.h.packageName = tooltip.P.packageName
                    val container = tooltip.j_3
                    if (container != null) {
                        container.fitsSystemWindows = tooltip.f_4
                    }
                    tooltip.a_4.addView(tooltip.j_3, positions.h)
                    // The entry animation plays once per show; d was reset to false at the start
                    // of this pass.
                    if (tooltip.b && !tooltip.d) {
                        if (tooltip.B != 0) {
                            tooltip.I.clearAnimation()
                            tooltip.I.startAnimation(AnimationUtils.loadAnimation(tooltip.P, tooltip.B))
                        }
                        tooltip.d = true
                    }
                }
            }
        }else {
            fragment.showLoading()
            val ivProfile = (fragment.binding as SettingBinding).ivProfile
            val applyImageOptions: RequestOptions.() -> Unit = {
                e()
                j(R.drawable.ic_logo_128)
                u(R.drawable.ic_logo_128)
                k(R.drawable.ic_logo_128)
            }
            // Both callbacks hide the loader, so it clears on success and on failure. Returning
            // false lets Glide still apply the image or error drawable.
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    fragment.hideLoading()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    fragment.hideLoading()
                    return false
                }
            }
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.d)
            options.A(false)
            applyImageOptions(options)
            val requests = Glide.with(ivProfile) as GlideRequestManager
            // These become defaults on the request manager, so they also apply to any later load
            // made through it.
            requests.setDefaultRequestOptions(options)
            requests.load(profileUrl).listener(listener).transition(DrawableTransitionOptions.withCrossFade()).into(ivProfile)
        }
    }
}
