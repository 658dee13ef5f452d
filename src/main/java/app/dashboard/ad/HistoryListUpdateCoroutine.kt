/*
 * Applies a loaded batch of history items to the list view model and fragment: it stores the list,
 * sets the fragment's reload guard and toggles its layout view.
 */
package app.dashboard.ad

import android.view.View
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewAllHistoryListFragment
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel
import com.selmerex.koreamapv2.renew.vo.IListable

class HistoryListUpdateCoroutine(
    private val items: List<IListable>,
    private val model: NewAllHistoryListViewModel,
    private val fragment: NewAllHistoryListFragment
) {
    fun run() {
        // A batch under 100 items leaves reloadRequested true, which blocks HistoryScrollListener
        // from loading more. For example, 40 items gives true and 100 gives false.
        val reload = items.size < 100
        model.setList(items)
        fragment.reloadRequested = reload
        // The layout is shown only when the new list is empty and the adapter holds exactly one
        // item.
        if (items.isEmpty() && fragment.adapter.itemCount == 1) {
            fragment.binding.layout.visibility = View.VISIBLE
        } else {
            fragment.binding.layout.visibility = View.GONE
        }
    }
}
