/*
 * Lists MyVisitedRegion items in one row type, binding each through setAccountInfo on
 * VhMyVisitedRegionBinding. Each created holder gets a single click listener on its delete button,
 * built from the adapter and that holder.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapter.holder.FooterViewHolder as RegionViewHolder
import app.history.model.MyVisitedRegion
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.databinding.VhMyVisitedRegionBinding
import com.selmerex.koreamapv2.R

class VisitedRegionAdapter : BaseAdapter() {

    @JvmField
    var onRegionClick: ((Int) -> Unit?)? = null

    override fun getItemViewType2(position: Int): Int = 440

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        when {
            holder is RegionViewHolder -> {
                // Cast without a check: every row uses this one holder type, so any item that is
                // not a MyVisitedRegion throws.
                val item = items[position] as MyVisitedRegion
                val binding = holder.binding as VhMyVisitedRegionBinding
                binding.setAccountInfo(item)

            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = DataBindingUtil.inflate<VhMyVisitedRegionBinding>(LayoutInflater.from(parent.context), R.layout.vh_my_visited_region, parent, false)
        val holder = RegionViewHolder(binding)
        holder.binding.deleteButton.setOnClickListener(ItemCallbackDelegateClickListener(this, holder))

        return holder
    }
}
