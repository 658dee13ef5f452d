/*
 * Lists History items in one row type, binding each through VhHistoryListBinding. Row taps go to
 * the inherited onItemClickListener, and taps on imgvVert go to PopupMenuClickListener.
 * onEditClick and onDeleteClick receive a row position from the edit and delete menu actions.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder
import app.history.model.History
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.databinding.VhHistoryListBinding
import com.selmerex.koreamapv2.R

class HistoryListAdapter : BaseAdapter() {

    /**
     * Both callbacks are optional; while one is null, the matching menu action does nothing.
     */
    var onDeleteClick: ((Int) -> Unit?)? = null
    var onEditClick: ((Int) -> Unit?)? = null

    override fun getItemViewType2(position: Int): Int = 30

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is HistoryListAdapterHolder) {
            // An item that is not a History throws ClassCastException.
            val item = items[position] as History

            val binding = holder.binding as VhHistoryListBinding
            binding.setItem(item)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = DataBindingUtil.inflate<VhHistoryListBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_list, parent, false)
        // onItemClickListener goes to the holder, while imgvVert clicks go to the popup listener, set
        // once per created holder.
        val holder = HistoryListAdapterHolder(binding) { onItemClickListener?.invoke(it) }
        holder.binding.imgvVert.setOnClickListener(PopupMenuClickListener(holder, this))

        return holder
    }
}
