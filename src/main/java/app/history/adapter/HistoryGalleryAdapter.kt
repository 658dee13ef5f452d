/*
 * Keeps its own list of HistoryGallery entries, which addItems appends to, and uses Glide to load
 * each entry's uri into the holder's image with a center crop. Each holder gets one click listener
 * when it is created, built from the holder and this adapter, so rebinding does not replace it.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhNewHistoryGalleryBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.vo.HistoryGallery

class HistoryGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<HistoryGallery>()

    fun addItems(list: List<HistoryGallery>) {
        // The start index is taken before appending so the notified range matches the new rows.
        // With 3 items and 2 added, positions 3 and 4 are reported.
        val positionStart = items.size
        items.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent
        val binding = DataBindingUtil.inflate<VhNewHistoryGalleryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vh_new_history_gallery,
            null,
            false
        )

        return HistoryGalleryViewHolder(binding).apply {
            binding.galleryImage.setOnClickListener(RemoveItemClickListener(this@apply, this@HistoryGalleryAdapter))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        holder as HistoryGalleryViewHolder
        val model = items[position]

        Glide.with(holder.binding.galleryImage).applyDefaultRequestOptions(RequestOptions().transform(CenterCrop()))
            .load(model.uri)
            .into(holder.binding.galleryImage)
    }

    inner class HistoryGalleryViewHolder(val binding: VhNewHistoryGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
