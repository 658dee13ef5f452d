package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.VhShareUserIdBinding
import app.ui.adapter.holder.ShareUserIdViewHolder
import app.history.model.ShareUserId
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder

/**
 * Rows come from the base items list, and each row uses view type 30333.
 */
class ShareUserAdapter : BaseAdapter() {



    override fun getItemType(position: Int): Int {
        return 30333
    }



    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        // Other holder types are left unbound; the item at this position must be a ShareUserId.
        if (holder is ShareUserIdViewHolder) {
            val viewHolder = holder
            val item = items[position] as ShareUserId
            viewHolder.binding.data = item
        }
    }

    override fun onBindItemWithPayloads(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = VhShareUserIdBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ShareUserIdViewHolder(binding)
    }

}
