/*
 * Builds a bordered dashboard card showing a title, a count text and a horizontal progress view,
 * inflated through data binding into the card itself. The constructor reads a title and an
 * indeterminate flag from XML attributes. It shows or hides the progress view from that flag and
 * fixes the card's radius, stroke and compat padding. Callers then fill the card with setValue,
 * which also hides the loading bar, and with animateProgress.
 */
package com.selmerex.koreamapv2.renew.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.card.MaterialCardView
import com.selmerex.koreamapv2.R
import app.databinding.ViewDashboardCardBinding
import app.util.AppUtils

class DashBoardCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs, 0) {
    val binding: ViewDashboardCardBinding
    private var mIndeterminate = false

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_dashboard_card, this, true
        );


        if (attrs != null) {
            // Attributes are read by index position, with 1 as the title and 0 as the flag, so
            // changing the styleable's attribute order changes what each read returns.
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs, R.styleable.DashBoardCardView,
                0, 0
            )
            val title: String? = typedArray.getString(1)
            mIndeterminate = typedArray.getBoolean(0, false)
            // Recycling must come after both reads, because the array goes back to a shared pool.
            typedArray.recycle()
            title?.let {
                setTitle(it)
            }

        }
        // Without XML attributes the flag stays false, so the progress view starts hidden.
        if (mIndeterminate) {
            AppUtils.show(binding.progressView)
        } else {
            AppUtils.hide(binding.progressView)
        }
        this.radius = AppUtils.dpToPx(16).toFloat()
        this.cardElevation = AppUtils.dpToPx(0).toFloat()
        this.strokeColor = ContextCompat.getColor(context, R.color.box_divider)
        this.strokeWidth = AppUtils.dpToPx(1)
        this.useCompatPadding = true

    }

    fun setTitle(title: String) {
        binding.messageText.text = title
    }

    fun setValue(value: String) {
        binding.countText.text = value
        binding.loadingBar.hide()
    }

    fun animateProgress(max: Int, value: Int) {
        // Max is set before animating so each animated value is scaled against it; for example,
        // max 10 and value 5 end at a half-filled bar.
        binding.progressView.setMax(max)
        val progressBar = binding.progressView
        // Fills the bar from 0 up to the given value over one second
        ValueAnimator().apply {
            addUpdateListener { progressBar.setProgress(it.animatedValue as Int) }
            duration = 1000L
            setIntValues(0, value)
            start()
        }
    }


}
