/*
 * Binds history detail gallery entries from the inherited items list to data-bound holders, and
 * gives each holder the shared view model as well as its entry. The view model is set on every
 * bind, before the entry type check, so a holder gets it whatever the entry's type.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhNewHistoryDetailGalleryBinding
import app.region.ui.action.BaseListAdapter
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryDetailViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryDetailGallery

class HistoryDetailAdapter(private val viewModel: NewHistoryDetailViewModel) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VhNewHistoryDetailGalleryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vh_new_history_detail_gallery,
            parent,
            false
        )

        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            holder.binding.setViewModel(viewModel)

            val imageUrl = items[position]

            // Only HistoryDetailGallery entries are set. Any other entry leaves the earlier
            // gallery value in the reused binding.
            if (imageUrl is HistoryDetailGallery) {
                holder.binding.setHistoryDetailGallery(imageUrl)
            }
        }
    }

    inner class DetailViewHolder(val binding: VhNewHistoryDetailGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
