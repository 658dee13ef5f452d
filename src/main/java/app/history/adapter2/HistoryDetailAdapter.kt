/*
 * Shows a history's details as a mixed list: HistoryDetailMemo items become memo rows bound
 * through data binding, and every other item becomes an image row loaded with Glide.
 * getItemViewType2 picks 10 or 50 from the item's class, onCreateItemViewHolder turns that code
 * into a TagViewHolder or BannerViewHolder, and onBindItem then chooses by holder class, so all
 * three must agree.
 */
package app.history.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapter.holder.BannerViewHolder
import app.ui.adapter.holder.TagViewHolder
import app.history.model.HistoryDetailImage
import app.history.model.HistoryDetailMemo
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.util.AppUtils
import androidx.databinding.DataBindingUtil
import app.databinding.VhHistoryDetailImageBinding
import app.databinding.VhHistoryDetailMemoBinding
import com.selmerex.koreamapv2.R

class HistoryDetailAdapter : BaseAdapter() {

    /**
     * Any item that is not a HistoryDetailMemo gets 50, so the image branch later casts it to
     * HistoryDetailImage and throws if it is something else.
     */
    override fun getItemViewType2(position: Int): Int = when {
        items[position] is HistoryDetailMemo -> 10
        else -> 50
    }

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        // A holder of neither class is left unbound.
        when {
            holder is BannerViewHolder -> {
                val item = items[position] as HistoryDetailImage

                val binding = holder.binding as VhHistoryDetailImageBinding
                AppUtils.getGlideRequests(binding.imageView).load(item.image).into(binding.imageView)

            }
            holder is TagViewHolder -> {
                val item = items[position] as HistoryDetailMemo

                val binding = holder.binding as VhHistoryDetailMemoBinding
                // Memo content reaches the layout only through setModel; the layout's own bindings
                // decide what is shown.
                binding.setModel(item)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val viewHolder = when (viewType) {
            10 -> {
                val binding = DataBindingUtil.inflate<VhHistoryDetailMemoBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_detail_memo, parent, false)
                TagViewHolder(binding)
            }
            50 -> {
                val binding = DataBindingUtil.inflate<VhHistoryDetailImageBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_detail_image, parent, false)
                BannerViewHolder(binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<VhHistoryDetailImageBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_detail_image, parent, false)
                BannerViewHolder(binding)
            }
        }

        return viewHolder
    }
}
