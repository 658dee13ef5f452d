/*
 * Wraps a RecyclerView with a spinner and a retry label stacked above it in one FrameLayout, and
 * the status property switches which of them shows. Callers set LOADING before a request and ERROR
 * on failure. The list returns to COMPLETE by itself when its adapter reports changed or inserted
 * rows, through an observer that the listAdapter setter moves from the old adapter to the new one.
 */
package com.zenrovel.sdk.cashbutton.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list with its loading and error states: LOADING shows a spinner, ERROR a retry button,
 * COMPLETE the list.
 */
class ComplexListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class ComplexStatus { LOADING, ERROR, COMPLETE }

    /**
     * Added first, so the spinner and retry label added later are drawn on top of it.
     */
    val recyclerView = RecyclerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    private val progress = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    private val retry = TextView(context).apply {
        text = "다시 시도"
        setPadding(48, 24, 48, 24)
    }.also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }

    init {
        setStatus(ComplexStatus.COMPLETE)
    }

    var status: ComplexStatus = ComplexStatus.COMPLETE
        /**
         * JvmName keeps this setter's JVM name apart from setStatus below, whose signature would
         * otherwise clash.
         */
        @JvmName("updateStatus") set(value) {
            field = value
            progress.visibility = if (value == ComplexStatus.LOADING) VISIBLE else GONE
            retry.visibility = if (value == ComplexStatus.ERROR) VISIBLE else GONE
            // On ERROR the list turns INVISIBLE rather than GONE, so it keeps its space; during
            // LOADING it stays visible under the spinner.
            recyclerView.visibility = if (value == ComplexStatus.ERROR) INVISIBLE else VISIBLE
        }

    fun setStatus(status: ComplexStatus) {
        this.status = status
    }

    fun actionRetry(action: () -> Unit) {
        // Each call replaces the previous listener.
        retry.setOnClickListener { action() }
    }

    var listLayoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        @JvmName("updateListLayoutManager") set(value) {
            recyclerView.layoutManager = value
        }

    fun setListLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    /** Rows the adapter reports end the loading or error state. */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only a full change or an insertion ends loading; removals and moves leave the status as
        // it is.
        override fun onChanged() = setStatus(ComplexStatus.COMPLETE)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = setStatus(ComplexStatus.COMPLETE)
    }

    /**
     * An adapter set while the screen is built waits until it reports data; one handed to a list
     * already on screen brings a response's rows, so the list shows at once.
     */
    var listAdapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        @JvmName("updateListAdapter") set(value) {
            // Detaches the observer from the old adapter first, so later changes to that adapter
            // no longer reset the status.
            recyclerView.adapter?.unregisterAdapterDataObserver(dataObserver)
            recyclerView.adapter = value
            value?.registerAdapterDataObserver(dataObserver)
            if (value != null && isAttachedToWindow) setStatus(ComplexStatus.COMPLETE)
        }

    fun setListAdapter(adapter: RecyclerView.Adapter<*>?) {
        listAdapter = adapter
    }

    fun setListHasFixedSize(hasFixedSize: Boolean) = recyclerView.setHasFixedSize(hasFixedSize)

    fun setListAddItemDecoration(decoration: RecyclerView.ItemDecoration) = recyclerView.addItemDecoration(decoration)

    fun setListAddOnScrollListener(listener: RecyclerView.OnScrollListener) = recyclerView.addOnScrollListener(listener)
}
