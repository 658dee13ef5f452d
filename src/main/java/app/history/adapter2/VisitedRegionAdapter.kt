package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.history.adapter2.holder.RegionViewHolder
import app.history.model.MyVisitedRegion
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import com.selmerex.koreamapv2.databinding.VhMyVisitedRegionBinding

class VisitedRegionAdapter : BaseAdapter() {

    var onRegionClick: ((Int) -> Unit?)? = null

    /**
     * A single view type, so every created holder is a RegionViewHolder and the branch below
     * always matches.
     */
    override fun getItemType(position: Int): Int = 440

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        when {
            holder is RegionViewHolder -> {
                val item = items[position] as MyVisitedRegion
                val binding = holder.binding as VhMyVisitedRegionBinding
                binding.item = item

            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = VhMyVisitedRegionBinding.inflate(LayoutInflater.from(parent.context))
        val holder = RegionViewHolder(binding)
        // Attached once per created holder, not on each bind, so it stays with the holder through
        // recycling.
        holder.binding.mItem.setOnClickListener(RegionClickListener(this, holder))

        return holder
    }
}
