/*
 * Shows ShareUserId rows from the base class's items list, each through a data-bound
 * ShareUserIdViewHolder inflated from vh_share_user_id.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.VhShareUserIdBinding
import com.selmerex.koreamapv2.R
import app.ui.adapter.holder.ShareUserIdViewHolder
import app.history.model.ShareUserId
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder

class ShareUserAdapter : BaseAdapter() {



    override fun getItemViewType2(position: Int): Int {
        return 30333
    }



    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        // Only a ShareUserIdViewHolder gets bound; any other holder is left unchanged, and the
        // cast throws if items holds a non-ShareUserId here.
        if (holder is ShareUserIdViewHolder) {
            val viewHolder = holder
            val item = items[position] as ShareUserId
            viewHolder.binding.setData(item)
        }
    }

    override fun onBindItemWithPayloads(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: List<Any?>
    ) {
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val binding = DataBindingUtil.inflate<VhShareUserIdBinding>(
            LayoutInflater.from(parent.context), R.layout.vh_share_user_id, parent, false
        )
        // No click listener is passed, so these rows take no taps here.
        return ShareUserIdViewHolder(binding)
    }

}
