/*
 * Builds a toolbar menu icon by inflating a layout into this RelativeLayout, setting the given
 * image and optional tint, and keeping a notification dot that callers toggle with the show and
 * hide methods.
 */
package com.zenvitec.buzzad.benefit.pop.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.zenvitec.buzzad.benefit.pop.R

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

class PopMenuImageView(
    context: Context,
    val itemImageResId: Int,
    val tintResId: Int
) : RelativeLayout(context) {

    val notificationDot: ImageView

    init {
        val view = inflate(context, R.layout.benefit_pop_view_pop_menu, this)
        val menuItem = view.findViewById<ImageView>(R.id.imageMenuItem)
        menuItem.setImageResource(itemImageResId)
        // Passing RESOURCE_ID_NOT_SET (-1) as tintResId leaves the image untinted; any other value
        // is looked up as a color resource, so an invalid id makes ContextCompat.getColor throw.
        if (tintResId != RESOURCE_ID_NOT_SET) {
            ImageViewCompat.setImageTintList(menuItem, ColorStateList.valueOf(ContextCompat.getColor(context, tintResId)))
        }
        // The dot view is looked up once and kept, so hide and show only flip visibility; GONE
        // also drops it from layout, unlike INVISIBLE.
        notificationDot = view.findViewById(R.id.imageNotificationDot)
    }

    fun hideNotificationDot() {
        notificationDot.visibility = View.GONE
    }

    fun showNotificationDot() {
        notificationDot.visibility = View.VISIBLE
    }

    companion object {
        const val RESOURCE_ID_NOT_SET = -1
    }
}
