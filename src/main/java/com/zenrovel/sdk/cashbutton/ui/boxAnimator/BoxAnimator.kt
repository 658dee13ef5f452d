/*
 * Drives the visuals of one box image and its caption. The box ImageView shows a WaveDrawable
 * whose level is raised, lowered, swapped between closed and open artwork, or drained from full to
 * empty after loading, while touch handlers squash and bounce the view. A caption change runs in
 * two chained phases: a per-character fade-out of the old text, then a fade-in of the new text.
 * Each phase is a ValueAnimator from 0 to 2 that recolors one SpanColor per character. The shared
 * isShow flag picks the phase and the direction of that progress value.
 */
package com.zenrovel.sdk.cashbutton.ui.boxAnimator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.text.SpannableString
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.BoxViewType
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.waveprogress.WaveDrawable

/**
 * boxViewType selects the closed and open artwork and which first-launch flag is read;
 * welcomeMessageView is only touched by the welcome fade-out.
 */
internal class BoxAnimator(
    private val context: Context,
    private val boxViewType: BoxViewType,
    private val boxView: ImageView,
    private val welcomeMessageView: ImageView? = null
) {
    /**
     * Holds one random offset per character of the current text and is regenerated whenever spans
     * are rebuilt; its length must match spans and the TextView text.
     */
    private lateinit var alphas: DoubleArray
    /**
     * Kept so a touch-up can cancel a still-running press animation before starting its own.
     */
    private var downAnimatorSet: AnimatorSet? = null
    /**
     * False while the old caption fades out and true while the new one fades in; it also sets the
     * progress direction, with p = 2 - v when false and p = v when true.
     */
    private var isShow: Boolean = false
    /**
     * Set only for the duration of a recolor pass; resetSpannable skips rebuilding while it is
     * true.
     */
    private var isTextInitializing: Boolean = false
    private lateinit var spannableString: SpannableString
    /**
     * spans[i] colors character i of spannableString; both are replaced together in
     * resetSpannable.
     */
    private lateinit var spans: MutableList<SpanColor>
    /**
     * Replaced on every artwork swap, so wave level reads and writes always hit the drawable
     * currently shown.
     */
    private var mWaveDrawable: WaveDrawable

    init {
        // Construction already installs the closed artwork on boxView at level 0.
        mWaveDrawable = getWaveDrawable(boxImageResId())
    }

    private fun animationWelcomeMessage() {
        // Attendance boxes never count as first, so only cash and pop-pop boxes run this.
        if (!isFirst()) {
            return
        }
        // Fades the view to transparent and shrinks it to 40% over 600 ms; the translation only
        // moves from 1 px to 0.
        AnimatorSet().let {
            it.duration = 600L
            it.playTogether(
                ObjectAnimator.ofFloat(welcomeMessageView, View.ALPHA, 1.0f, 0.0f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_X, 1.0f, 0.4f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.SCALE_Y, 1.0f, 0.4f),
                ObjectAnimator.ofFloat(welcomeMessageView, View.TRANSLATION_Y, 1.0f, 0.0f)
            )
            it.interpolator = OvershootInterpolator()
            it.start()
        }
    }

    private fun boxImageResId(): Int {
        return when (boxViewType) {
            BoxViewType.CASH_BOX -> R.drawable.avtcb_ic_cashbox
            BoxViewType.POP_POP_BOX -> R.drawable.avtcb_ic_poppopbox
            BoxViewType.ATTENDANCE_BOX -> R.drawable.avtcb_ic_attendance_box
        }
    }

    private fun boxOpenImageResId(): Int {
        return when (boxViewType) {
            BoxViewType.CASH_BOX -> R.drawable.avtcb_ic_cashbox_anim_max
            BoxViewType.POP_POP_BOX -> R.drawable.avtcb_ic_poppopbox_anim_max
            BoxViewType.ATTENDANCE_BOX -> R.drawable.avtcb_ic_atttendance_box_anim_max
        }
    }

    /**
     * Builds a fresh, determinate drawable and installs it on boxView immediately, before its wave
     * settings and level are applied; the level defaults to 0.
     */
    private fun getWaveDrawable(imgResID: Int, level: Int = 0): WaveDrawable {
        val drawable = WaveDrawable(context, imgResID)
        drawable.isIndeterminate = false
        boxView.setImageDrawable(drawable)
        drawable.waveAmplitude = 4
        drawable.waveLength = 150
        drawable.waveSpeed = 1
        drawable.level = level
        return drawable
    }

    /**
     * Rebuilds spans for the text currently shown, then, with isShow false, runs p from 2 down to
     * 0 over 250 ms. focusLength is not passed to the recolor pass, so every character stays white
     * while fading out.
     */
    private fun hideAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        resetSpannable(tv, tv.text.toString())
        LogTracer.i { "\$$NAME (${boxViewType.name})  Hide-> ${tv.text}" }
        ValueAnimator.ofFloat(0.0f, 2.0f).let {
            it.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                resetSpannableString(
                    tv = tv,
                    p = (if (isShow) animatedValue else (2.0f - animatedValue)).toDouble(),
                    text = text
                )
                // once the old text has faded out, fade the new text in
                if (animatedValue == 2.0f && !isShow) {
                    // Set before showAnimation is called so that its animator runs p upward from 0
                    // to 2.
                    isShow = true
                    showAnimation(tv, text, focusLength)
                }
            }
            it.duration = 250L
            it.start()
        }
    }

    private fun isFirst(): Boolean {
        return when (boxViewType) {
            BoxViewType.CASH_BOX -> AppDataStore.CashBox.isFirst()
            BoxViewType.POP_POP_BOX -> AppDataStore.PopPopBox.isFirst()
            BoxViewType.ATTENDANCE_BOX -> false
        }
    }

    // random per-character offsets in [-1, 0) so characters fade at different moments
    private fun resetAlphas(length: Int) {
        // Because the offsets lie in [-1, 0), every character is fully transparent at p = 0 and
        // fully opaque at p = 2, which is why both animators run between those two ends.
        alphas = DoubleArray(length).also {
            for (i in it.indices) {
                it[i] = (Math.random() - 1)
            }
        }
    }

    private fun resetSpannable(tv: TextView, text: String) {
        // Skipped while a recolor pass is in progress, which keeps the current spans and offsets.
        if (!isTextInitializing) {
            spannableString = SpannableString(text)
            spans = ArrayList()
            // Lengths come from tv.text rather than text, so callers must set the TextView text
            // first, as showAnimation does.
            for (i in 0 until tv.text.toString().length) {
                SpanColor().also {
                    spannableString.setSpan(it, i, (i + 1), 33)
                    spans.add(i, it)
                }
            }
            resetAlphas(tv.text.toString().length)
            // Paints the fresh spans at the end of the current phase: fully opaque (p = 2) when
            // isShow is true, fully transparent (p = 0) otherwise.
            resetSpannableString(
                tv = tv,
                p = (if (isShow) 2.0 else 0.0),
                text = tv.text.toString()
            )
        }
    }

    /**
     * Each character's alpha is clamp(p + alphas[i], 0, 1) times 255. For example, p = 0.5 and an
     * offset of -0.25 give 0.25, so alpha is 63 (63.75 truncated). The first focusLength
     * characters are bright yellow and the rest white. The loop iterates tv.text, so spans and
     * alphas must be at least that long.
     */
    private fun resetSpannableString(tv: TextView, p: Double, text: String, focusLength: Int = 0) {
        isTextInitializing = true
        val textPercent: Double = p
        var resalpha: Int
        tv.text.let {
            for (i in it.indices) {
                spans[i].let { span ->
                    var tmpreal = (textPercent + (alphas[i]))
                    var res = 0
                    if (tmpreal < 0) {
                        tmpreal = 0.0
                    }
                    if (tmpreal > 1) {
                        tmpreal = 1.0
                    }
                    resalpha = (255.0 * tmpreal).toInt()
                    res = if (i < focusLength) {
                        // The two-argument getColor exists from API 23 (M); older devices use the
                        // deprecated one-argument form.
                        if (VERSION.SDK_INT >= VERSION_CODES.M) {
                            context.resources.getColor(R.color.avtcb_clr_bright_yellow, null)
                        } else {
                            context.resources.getColor(R.color.avtcb_clr_bright_yellow)
                        }
                    } else {
                        if (VERSION.SDK_INT >= VERSION_CODES.M) {
                            context.resources.getColor(R.color.avtcb_clr_white, null)
                        } else {
                            context.resources.getColor(R.color.avtcb_clr_white)
                        }
                    }
                    span.setColor(Color.argb(resalpha, Color.red(res), Color.green(res), Color.blue(res)))
                }
            }
        }
        tv.let {
            // Assigns the recolored spannable back so the new span colors are displayed.
            it.text = spannableString
            isTextInitializing = false
        }
    }

    private fun setBoxMaxAnimationLevelDrawable(isAnimationMaxLevel: Boolean) {
        val imgId: Int = (if (isAnimationMaxLevel) boxOpenImageResId() else boxImageResId())
        // Always installs at MaxAnimationLevel, whichever artwork is chosen.
        mWaveDrawable = getWaveDrawable(imgId, MaxAnimationLevel)
        boxView.setImageDrawable(mWaveDrawable)
    }

    private fun showAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        tv.text = text
        resetSpannable(tv, tv.text.toString())
        ValueAnimator.ofFloat(0.0f, 2.0f).let {
            it.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                resetSpannableString(
                    tv = tv,
                    p = (if (isShow) animatedValue else (2.0f - animatedValue)).toDouble(),
                    text = text,
                    focusLength = focusLength
                )
            }
            it.duration = 250L
            it.start()
        }
    }

    /**
     * Stretches the view wider than tall (1.2 by 1.1) in 100 ms; the set is stored so
     * animationBoxTouchUp can cancel it.
     */
    fun animationBoxTouchDown() {
        AnimatorSet().let {
            it.duration = 100L
            it.playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1.0f, 1.2f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1.0f, 1.1f)
            )
            it.interpolator = BounceInterpolator()
            downAnimatorSet = it
            it.start()
        }
    }

    fun animationBoxTouchUp() {
        if (downAnimatorSet != null) {
            downAnimatorSet!!.cancel()
        }
        // Always starts from 1.2, whatever scale the cancelled press reached, then dips to 0.8 and
        // settles at 1.0.
        AnimatorSet().let {
            it.duration = 100L
            it.playTogether(
                ObjectAnimator.ofFloat(boxView, "scaleX", 1.2f, 0.8f, 1.0f),
                ObjectAnimator.ofFloat(boxView, "scaleY", 1.2f, 0.8f, 1.0f)
            )
            it.interpolator = BounceInterpolator()
            it.start()
        }
    }

    fun boxWaveDown() {
        // One step is 1000, a tenth of MaxAnimationLevel; for example, level 5000 becomes 4000.
        val level: Int = getBoxWaveLevel() - 1000
        setBoxWaveLevel(level)
    }

    fun clear() {
        mWaveDrawable.clear()
    }

    fun getBoxWaveLevel(): Int {
        return mWaveDrawable.level
    }

    /**
     * Shows the closed artwork at MaxAnimationLevel, waits 1 s, then drains the level to 0 over
     * 600 ms; the welcome fade-out starts at once, without that delay.
     */
    fun loadingCompletedAnimation(callback: AnimatorEventCallback) {
        setBoxMaxAnimationLevelDrawable(false)
        ValueAnimator.ofInt(MaxAnimationLevel, 0).let {
            it.addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                // The callback fires on the frame whose value is 0, just before that level is
                // applied to the drawable.
                if (animatedValue == 0) {
                    callback.onAnimationEnd(null)
                }
                mWaveDrawable.level = animatedValue
            }
            it.startDelay = 1000L
            it.duration = 600L
            it.start()
        }
        animationWelcomeMessage()
    }

    fun setBoxAnimationDrawable(resID: Int) {
        // Keeps the current wave level, so changing artwork does not change the fill.
        mWaveDrawable = getWaveDrawable(resID, getBoxWaveLevel())
        boxView.setImageDrawable(mWaveDrawable)
    }

    fun setBoxWaveLevel(value: Int) {
        mWaveDrawable.level = value
    }

    fun textChangeAnimation(tv: TextView, text: String, focusLength: Int = 0) {
        // Always restarts in the fade-out phase; hideAnimation then starts the fade-in from its
        // last frame.
        isShow = false
        hideAnimation(tv = tv, text = text, focusLength = focusLength)
    }

    fun waveUp() {
        val level: Int = getBoxWaveLevel() + 1000
        setBoxWaveLevel(level)
    }

    companion object {
        /**
         * The upper end of Android's Drawable level range, 0 to 10000.
         */
        internal const val MaxAnimationLevel = 10000
        internal const val NAME = "BoxAnimator"
    }
}
