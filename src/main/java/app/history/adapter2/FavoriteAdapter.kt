package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.holder.NoticeViewHolder
import app.history.model.FavoriteHistory
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.util.AppUtils
import com.selmerex.koreamapv2.databinding.VhFavoriteListBinding

class FavoriteAdapter : BaseAdapter() {

    /**
     * Every row uses this one view type, so each created holder is a NoticeViewHolder.
     */
    override fun getItemType(position: Int): Int = 30333

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is NoticeViewHolder) {
            val item = items[position] as FavoriteHistory

            val binding = holder.binding as VhFavoriteListBinding
            binding.item = item

            AppUtils.setVisibleOrGone(binding.imgvPreview)

            // Rows without a main image start no image request; the preview keeps the state set
            // just above.
            val mainImage = item.mainImage
            if (mainImage != null) {
                AppUtils.show2(binding.imgvPreview)
                AppUtils.getGlideRequests(binding.imgvPreview).g()
                    .S(mainImage)
                    .V(f.g.a.s.f_2().c())
                    .N(binding.imgvPreview)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = VhFavoriteListBinding.inflate(LayoutInflater.from(parent.context))
        val holder = NoticeViewHolder(binding)
        // Set once per created holder rather than on each bind, so recycled rows keep this
        // listener.
        holder.binding.root.setOnClickListener(FavoriteItemClickListener(holder, binding))

        return holder
    }
}
