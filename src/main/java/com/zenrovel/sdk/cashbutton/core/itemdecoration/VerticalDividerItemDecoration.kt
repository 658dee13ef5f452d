/*
 * Spaces and paints a divider under list rows. getItemOffsets reserves strokeHeight pixels beneath
 * each qualifying row, and onDraw paints the drawable into that gap across the list's inner width.
 * Both go through hasDivider, so the reserved space and the painted divider always agree.
 */
package com.zenrovel.sdk.cashbutton.core.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawable between list rows, strokeHeight pixels high; paddingVisible also draws one
 * after the last row.
 */
internal class VerticalDividerItemDecoration(
    activity: Context,
    drawableId: Int,
    private val strokeHeight: Int,
    private val paddingVisible: Boolean
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(activity, drawableId)

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Rows without an adapter position get no divider. For example, with 5 items and
        // paddingVisible false, positions 0 to 3 qualify and position 4 does not.
        return position != RecyclerView.NO_POSITION && (paddingVisible || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.bottom = strokeHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A missing drawable still leaves the gap from getItemOffsets, just unpainted.
        val divider = this.divider ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDivider(parent, child)) continue
            val top = child.bottom
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + strokeHeight)
            divider.draw(canvas)
        }
    }
}
