/*
 * Resolves brand colors and the reward icon from the application's theme, falling back to library
 * resources when the theme leaves an attribute unset. Each lookup wraps the context with
 * applicationInfo.theme, reads the ZenvitecBuzzAd styleable and recycles the TypedArray in a
 * finally block. The lighter variants are not separate resources but the resolved primary color
 * with a lower alpha.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import android.view.ContextThemeWrapper

import com.zenvitec.buzzad.benefit.base.R

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

class ZenvitecTheme {
    companion object {
        /**
         * These resource ids are only fallbacks; a theme attribute, when set, always wins.
         */
        private val primaryColorRes = R.color.bz_primary_base
        private val primaryDarkColorRes = R.color.bz_primary_dark
        private val rewardIconRes = R.drawable.bz_ic_reward
    }

    fun getZenvitecColorPrimary(context: Context) =
        context.obtainStyledColor(
            ContextCompat.getColor(context, primaryColorRes),
            R.styleable.ZenvitecBuzzAd_zenvitecColorPrimary
        )

    fun getZenvitecColorPrimaryDark(context: Context) =
        context.obtainStyledColor(
            ContextCompat.getColor(context, primaryDarkColorRes),
            R.styleable.ZenvitecBuzzAd_zenvitecColorPrimaryDark
        )

    /**
     * These defaults are derived from getZenvitecColorPrimary, so overriding only the primary color
     * in the theme also shifts the light variants unless they are set explicitly.
     */
    fun getZenvitecColorPrimaryLight(context: Context) =
        context.obtainStyledColor(
            ColorUtils.setAlphaComponent(getZenvitecColorPrimary(context), 153),
            R.styleable.ZenvitecBuzzAd_zenvitecColorPrimaryLight
        )

    /**
     * Alpha 45 of 255 is about 18% opacity: a primary of 0xFF2196F3 becomes 0x2D2196F3, with the
     * RGB channels unchanged.
     */
    fun getZenvitecColorPrimaryLighter(context: Context) =
        context.obtainStyledColor(
            ColorUtils.setAlphaComponent(getZenvitecColorPrimary(context), 45),
            R.styleable.ZenvitecBuzzAd_zenvitecColorPrimaryLighter
        )

    /**
     * Alpha 25 (0x19) is about 10% opacity, the faintest of the three variants.
     */
    fun getZenvitecColorPrimaryLightest(context: Context) =
        context.obtainStyledColor(
            ColorUtils.setAlphaComponent(getZenvitecColorPrimary(context), 25),
            R.styleable.ZenvitecBuzzAd_zenvitecColorPrimaryLightest
        )


    /**
     * Returns the theme's zenvitecRewardIcon resource id, or bz_ic_reward when the theme does not
     * set it.
     */
    fun getZenvitecRewardIcon(context: Context): Int {
        val defaultResId = rewardIconRes
        // The application theme is used rather than the passed context's own theme, so an
        // Activity-level theme override is not seen here.
        val attributes = ContextThemeWrapper(context, context.applicationInfo.theme).theme
            .obtainStyledAttributes(
                null,
                R.styleable.ZenvitecBuzzAd,
                0,
                0
            )

        try {
            // getResourceId returns defaultResId when the attribute is absent from the theme.
            return attributes.getResourceId(R.styleable.ZenvitecBuzzAd_zenvitecRewardIcon, defaultResId)
        } finally {
            // Recycling in finally runs even if the lookup throws; the TypedArray must not be
            // touched afterwards.
            attributes.recycle()
        }
    }


    // Reads the color from the application theme, falling back to defaultColor when it is not set.
    fun Context.obtainStyledColor(
        defaultColor: Int,
        styleableRes: Int
    ): Int {
        // Same lookup as getZenvitecRewardIcon; as a member extension it can only be called where
        // a ZenvitecTheme receiver is in scope.
        val attributes = ContextThemeWrapper(this, applicationInfo.theme).theme
            .obtainStyledAttributes(
                null,
                R.styleable.ZenvitecBuzzAd,
                0,
                0
            )

        try {
            // styleableRes must be an index into the ZenvitecBuzzAd styleable, since that is the
            // array obtained above; the default is returned when the attribute is unset.
            return attributes.getColor(styleableRes, defaultColor)
        } finally {
            attributes.recycle()
        }
    }
}
