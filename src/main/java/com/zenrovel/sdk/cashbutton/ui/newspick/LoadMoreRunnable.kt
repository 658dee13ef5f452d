package com.zenrovel.sdk.cashbutton.ui.newspick

import androidx.fragment.app.FragmentManager
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller

/** Asks the news tab of the scrolled list for its next page. */
internal class LoadMoreRunnable(private val scroller: RecyclerViewScroller) : Runnable {
    override fun run() {
        val view = scroller.view ?: return
        try {
            FragmentManager.findFragment<NewsPickMainFragment>(view).requestNewsPicks()
        } catch (e: IllegalStateException) {
            // the list is no longer in the news tab
        }
    }
}
