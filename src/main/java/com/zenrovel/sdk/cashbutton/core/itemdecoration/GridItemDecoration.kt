/*
 * Sets grid item offsets for a RecyclerView so spacing is shared evenly across spanCount columns.
 * Positions below headerNum count as headers and get zero offsets. The rest are renumbered from 0,
 * so the column and first-row checks ignore headers.
 */
package com.zenrovel.sdk.cashbutton.core.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GridItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean, private val headerNum: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerNum//해더 뷰갯수 만큼 빼주기
        if (position >= 0) {
            val column = position % spanCount // item column
            if (includeEdge) {
                // With edges, left plus right is about spacing plus spacing/spanCount; e.g.
                // spanCount 3, spacing 12, column 1: left 12-4=8, right 2*12/3=8.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
