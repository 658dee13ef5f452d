/*
 * Android overlay view that asks its presenter whether to appear each time the window gains or
 * loses focus, and renders the base reward it is given. Its presenter and unit id are injected
 * only by updateNativeAd, which must run with a non-null ad before focus changes have any effect.
 * A focus gain on an eligible ad leads through the presenter's fetch to showWithBaseReward; any
 * other focus change cancels the fetch and hides the view. Clicks on the ripple view go to the
 * presenter, which calls back navigateToFeed.
 */
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.di.NativeUnitId
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand
import com.zenvitec.dagger.base.Injection

import java.util.Locale
import javax.inject.Inject

internal class NativeToFeedOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeToFeedOverlayContract.View {
    @Inject
    internal lateinit var presenter: NativeToFeedOverlayContract.Presenter

    @NativeUnitId
    @set:Inject
    internal lateinit var nativeUnitId: String

    /**
     * Optional; when null, navigateToFeed does nothing.
     */
    internal var navigateToFeedCommand: NavigateCommand? = null

    private var nativeAd: NativeAd? = null

    init {
        inflate(context, R.layout.bzv_view_native_to_feed_overlay, this)

        val theme = ZenvitecTheme()
        val zenvitecColorPrimary = theme.getZenvitecColorPrimary(context)
        findViewById<TextView>(R.id.nativeToFeedOverlayLearnMoreText)
            .setTextColor(zenvitecColorPrimary)

        // The pop icon background is an oval filled with the theme's primary color, the same color
        // as the learn-more text.
        findViewById<FrameLayout>(R.id.nativeToFeedOverlayPopIconLayout)
            .background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(zenvitecColorPrimary)
        }

        // Stays hidden until showWithBaseReward is called.
        visibility = View.GONE
    }

    override fun hide() {
        // Fades out only when currently visible, so repeated hides start no animation.
        if (visibility == VISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_fade_out_medium)
            startAnimation(animation)
        }
        visibility = View.GONE
    }

    override fun navigateToFeed() {
        navigateToFeedCommand?.let {
            // The entry point, tagging the overlay type and native unit, is set on the command
            // right before it runs.
            it.entryPoint = EntryPoint(EntryPoint.Type.NATIVE_TO_FEED_OVERLAY, nativeUnitId)
            it.execute(context)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // There is no presenter before the first non-null updateNativeAd, so focus changes are
        // ignored until then.
        if (!this::presenter.isInitialized) {
            return
        }

        if (hasWindowFocus && presenter.canUseNativeToFeedOverlay(nativeAd)) {
            presenter.updateBaseRewardAmount()
        } else {
            presenter.clear()
            hide()
        }
    }

    override fun showWithBaseReward(amount: Int) {
        findViewById<TextView>(R.id.nativeToFeedOverlayAssistiveText)
            .text = if (amount > 0) {
            resources.getString(R.string.bzv_native_to_feed_overlay_with_base_reward_assistive_text)
        } else {
            resources.getString(R.string.bzv_native_to_feed_overlay_assistive_text)
        }

        findViewById<TextView>(R.id.nativeToFeedOverlayEmphasizedText)
            .text = if (amount > 0) {
            String.format(
                Locale.ROOT,
                resources.getString(
                    R.string.bzv_native_to_feed_overlay_with_base_reward_emphasized_text
                ),
                amount
            )
        } else {
            resources.getString(R.string.bzv_native_to_feed_overlay_emphasized_text)
        }

        findViewById<FrameLayout>(R.id.nativeToFeedOverlayNotificationBadge)
            .visibility = if (amount > 0) VISIBLE else GONE
        // Badge text is capped: an amount of 12 uses the max string formatted with 9, while 5
        // shows as "5".
        findViewById<TextView>(R.id.nativeToFeedOverlayNotificationBadgeText)
            .text = if (amount > 9) {
            String.format(
                Locale.ROOT,
                resources.getString(R.string.bzv_native_to_feed_overlay_notification_badge_max_text),
                9
            )
        } else {
            amount.toString()
        }

        // Raised above its siblings before fading in, so the overlay is not drawn beneath other
        // views.
        bringToFront()
        visibility = VISIBLE

        val animation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_fade_in_medium)
        startAnimation(animation)
    }

    fun updateNativeAd(nativeAd: NativeAd?) {
        nativeAd?.apply {
            unitId.let {
                // Injection and listener wiring happen only when the unit id differs from the
                // stored ad's or no ad is stored yet; the same unit keeps the existing presenter.
                if (it != this@NativeToFeedOverlayView.nativeAd?.unitId) {
                    val provider = Injection.providerMap["BuzzAdBenefit"] as NativeComponentProvider

                    provider.getNativeComponent(it).inject(this@NativeToFeedOverlayView)

                    presenter.setView(this@NativeToFeedOverlayView)

                    findViewById<View>(R.id.nativeToFeedOverlayRippleView)
                        .setOnClickListener { presenter.onViewClick() }
                }
            }
        }

        // Stored after the comparison so the check above sees the previous ad; passing null keeps
        // the presenter but makes later eligibility checks fail.
        this.nativeAd = nativeAd
    }
}
