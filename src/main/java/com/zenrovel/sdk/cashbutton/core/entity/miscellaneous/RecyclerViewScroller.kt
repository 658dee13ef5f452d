/*
 * Counts pages for a list and calls onLoadMore when the last visible row comes within five rows of
 * the end. It then waits for the item count to grow before asking again. A drop in item count
 * restarts paging, and resetState does the same on demand.
 */
package com.zenrovel.sdk.cashbutton.core.entity.miscellaneous

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless scrolling: asks for the next page when the last rows come into view.
 */
internal abstract class RecyclerViewScroller(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first scroll with items only records their count before any check.
     */
    private var loading = true

    /** The list last scrolled. */
    var view: RecyclerView? = null
        private set

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        this.view = view
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The list shrank: paging restarts, and with zero items it waits for new rows.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: 20 items, last visible position 16: 16 + 5 = 21 > 20, so page 1 is requested,
        // then nothing more until the count passes 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    /**
     * Call after replacing the list's data so the next load is page 1 again.
     */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
