/*
 * Shows a list of FavoriteHistory items, all under one view type, each bound through a
 * VhFavoriteListBinding. A holder gets a root click listener once, when it is created. Binding
 * then sets the item on the layout and loads the main image with Glide, center-cropped, when one
 * exists.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.holder.NoticeViewHolder
import app.history.model.FavoriteHistory
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.util.AppUtils
import androidx.databinding.DataBindingUtil
import app.databinding.VhFavoriteListBinding
import com.bumptech.glide.request.RequestOptions
import com.selmerex.koreamapv2.R

class FavoriteAdapter : BaseAdapter() {

    override fun getItemViewType2(position: Int): Int = 30333

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        // Holders of any other class are left unbound, and the item is cast without a check, so an
        // item that is not a FavoriteHistory throws ClassCastException.
        if (holder is NoticeViewHolder) {
            val item = items[position] as FavoriteHistory

            val binding = holder.binding as VhFavoriteListBinding
            binding.setItem(item)

            AppUtils.setVisibleOrGone(binding.mProfileImage)

            val mainImage = item.mainImage
            // Only a non-null mainImage shows the view and starts a Glide load; with none, nothing
            // here touches the view after setVisibleOrGone.
            if (mainImage != null) {
                AppUtils.show2(binding.mProfileImage)
                AppUtils.getGlideRequests(binding.mProfileImage).asDrawable()
                    .load(mainImage)
                    .apply(RequestOptions().centerCrop())
                    .into(binding.mProfileImage)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val binding = DataBindingUtil.inflate<VhFavoriteListBinding>(LayoutInflater.from(parent.context), R.layout.vh_favorite_list, parent, false)
        val holder = NoticeViewHolder(binding)
        holder.binding.root.setOnClickListener(HistoryDetailClickListener(holder, binding))

        return holder
    }
}
