/*
 * Starts another history load when the list is scrolled near its end. The fragment's
 * reloadRequested flag acts as a guard, so no further load starts until HistoryListUpdateCoroutine
 * sets the flag again.
 */
package app.dashboard.ad

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment
import kotlinx.coroutines.launch

class HistoryScrollListener(private val fragment: NewAllHistoryListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Assumes a LinearLayoutManager, since any other manager makes the cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

        if (!fragment.reloadRequested) {
            // Fires when the items beyond those on screen are no more than the first visible
            // position plus one. For example, 50 total, 10 visible and first visible 39 give 40 <=
            // 40.
            if (totalItemCount - visibleItemCount <= pastVisibleItems + 1) {
                // Set before launching, so later scroll events do not start duplicate loads.
                fragment.reloadRequested = true
                fragment.launch(fragment.coroutineContext) {
                    fragment.adapter.clear()
                    fragment.viewModel.loadHistory()
                }
            }
        }
    }
}
