/*
 * Lists SelectRegion rows in a RecyclerView and narrows them by a text query. Two lists are kept:
 * the base class's items holds the full set, while items2 holds what is shown and drives getItem,
 * getItemCount, binding and clicks. updateItems refreshes both lists with a diff. RegionFilter
 * searches items and publishes its matches into items2, then rebinds every row.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.databinding.DataBindingUtil
import app.databinding.VhSelectRegionBinding
import com.selmerex.koreamapv2.R
import app.ui.adapter.holder.SelectRegionViewHolder
import app.history.model.SelectRegion
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseDiffUtilCallback
import app.ui.base.adapter.BaseViewHolder
import app.ui.base.adapter.ListItem as Listable
import app.util.AppUtils
import java.util.Locale

class RegionAdapter : BaseAdapter(), Filterable {

    /**
     * Displayed rows, which may be a filtered subset of items, so any position coming from the
     * view indexes this list and not items.
     */
    var items2:MutableList<Listable> = mutableListOf()

    /**
     * Receives the tapped region; while null, taps do nothing.
     */
    var onRegionClick: ((SelectRegion) -> Unit)? =null


    override fun getItemViewType2(position: Int): Int {
        return 303
    }

    override fun getItem(position: Int): Listable {
        return items2[position]
    }

    override fun getItemCount(): Int {
        return items2.size
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        val viewHolder = holder as SelectRegionViewHolder
        // The cast throws if items2 holds a row at this position that is not a SelectRegion.
        val item = items2[position] as SelectRegion
        viewHolder.binding.setSelectedRegion(item)
        // Shows sido and name joined by @, so sido A with name B reads A@B.
        holder.itemView.findViewById<AppCompatTextView>(R.id.text).text = item.sido +"@"+item.name
        // The image is shown only when fillColor has text; null or empty takes the else branch.
        if(!item.fillColor.isNullOrEmpty())
            AppUtils.show(holder.itemView.findViewById<AppCompatImageView>(R.id.image))
        else
            AppUtils.setVisibilityInvisible(holder.itemView.findViewById<AppCompatImageView>(R.id.image))

    }


    override fun onBindItemWithPayloads(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: List<Any?>
    ) {
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<VhSelectRegionBinding>(
            LayoutInflater.from(parent.context), R.layout.vh_select_region, parent, false
        )
        return SelectRegionViewHolder(binding) {
            // The index is looked up in items2 when the tap happens, so it picks the row as
            // currently filtered.
            onRegionClick?.invoke(items2[it] as SelectRegion)
        }
    }

    override fun getFilter(): Filter {
        return RegionFilter(this)
    }

    override fun updateItems(newItems: List<Listable>) {
        // The diff compares the displayed rows with newItems, so it runs before the lists are replaced.
        val result = DiffUtil.calculateDiff(BaseDiffUtilCallback(items2.toMutableList(), newItems))

        items.clear()
        items.addAll(newItems)
        // items2 gets its own copy rather than the newItems reference.
        items2 = newItems.toMutableList()

        // Dispatched after both lists are replaced, so getItemCount already reports the new size
        // when RecyclerView applies the changes.
        result.dispatchUpdatesTo(this)
    }


}



/**
 * Per android.widget.Filter, performFiltering runs off the main thread and publishResults runs on
 * it.
 */
class RegionFilter(private val adapter: RegionAdapter) : Filter() {

    // Keeps the regions whose name or sido contains the query, ignoring case
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint.toString()

        // An empty query hands back adapter.items itself, so after publishing, items2 and items
        // refer to one list object.
        val filteredList = if (query.isEmpty()) {
            adapter.items
        } else {
            // Rows that are not SelectRegion are dropped before the cast; with query gu, a region
            // named Jung-gu matches by name whatever its sido is.
            adapter.items
                .asSequence()
                .filter { it is SelectRegion }
                .filter {
                    (it as SelectRegion).name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                            || it.sido.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                }.toMutableList()

        }
        val filterResults = FilterResults()
        filterResults.values = filteredList

        return filterResults
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.items2 = results?.values as MutableList<Listable>
        // No diff is used here, so every visible row is rebound after each filter pass.
        adapter.notifyDataSetChanged()
    }

}
