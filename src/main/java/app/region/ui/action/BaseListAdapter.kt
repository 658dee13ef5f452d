/*
 * Holds a RecyclerView's rows in one mutable list and replaces them from each loaded list by
 * diffing and dispatching the changes. It can also append or drop a trailing loading row.
 * Subclasses supply view types and binding.
 */
package app.region.ui.action

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhNewLoadingBinding
import app.ui.common.ItemsListener
import com.selmerex.koreamapv2.renew.vo.IListable
import com.selmerex.koreamapv2.renew.vo.NewLoading

abstract class BaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemsListener {

    val items: MutableList<IListable> = mutableListOf()

    /**
     * Rows match by equals for both identity and contents, with moves detected. Items is swapped
     * only after dispatch, so a loading row missing from newList is diffed out.
     */
    override fun onItemsLoaded(newList: List<IListable>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newList[newItemPosition]
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun getOldListSize(): Int {
                return items.size
            }
        }, true)
        result.dispatchUpdatesTo(this)

        items.clear()
        items.addAll(newList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Takes away only a loading row at the end; the shown rows stay, so the list keeps its place
     * while the next page is diffed in after them.
     */
    fun clear() {
        if (items.lastOrNull() is NewLoading) {
            items.removeAt(items.lastIndex)
            // After removal the size equals the old last index: with 5 rows and the loader at 4,
            // size becomes 4, so row 4 is announced removed.
            notifyItemRemoved(items.size)
        }
    }

    fun addLoading() {
        items.add(NewLoading())
        notifyItemInserted(items.lastIndex)
    }

    class BindingViewHolder(
        binding: VhNewLoadingBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
