/*
 * Sends every search query, both on submit and on each text change, into the region adapter's
 * Filter, so the list narrows as the user types.
 */
package app.ui.listener

import androidx.appcompat.widget.SearchView
import app.history.adapter2.RegionAdapter
import com.selmerex.koreamapv2.ui.activity.SelectRegionActivity

class RegionSearchQueryListener(private val activity: SelectRegionActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        val adapter = activity.recyclerAdapter as RegionAdapter
        adapter.filter.filter(query)
        // Returning false lets the SearchView also perform its default action.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val adapter = activity.recyclerAdapter as RegionAdapter
        adapter.filter.filter(newText)
        return false
    }

}
