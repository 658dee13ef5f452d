package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.history.adapter2.holder.HistoryListAdapterHolder
import app.history.model.History
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import com.selmerex.koreamapv2.databinding.VhHistoryListBinding

class HistoryListAdapter : BaseAdapter() {

    /**
     * Both receive the row's adapter position, read at click time; when one is null, its menu
     * entry does nothing.
     */
    var onDeleteClick: ((Int) -> Unit?)? = null
    var onEditClick: ((Int) -> Unit?)? = null

    override fun getItemType(position: Int): Int = 30

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is HistoryListAdapterHolder) {
            val item = items[position] as History

            val binding = holder.binding as VhHistoryListBinding
            binding.item = item
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = VhHistoryListBinding.inflate(LayoutInflater.from(parent.context))
        // itemClickListener goes to the holder, while mItem clicks go to the popup listener, set
        // once per created holder.
        val holder = HistoryListAdapterHolder(binding, itemClickListener)
        holder.binding.mItem.setOnClickListener(PopupMenuClickListener(holder, this))

        return holder
    }
}
