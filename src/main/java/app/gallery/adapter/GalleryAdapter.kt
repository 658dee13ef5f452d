/*
 * Creates holders from the gallery layout and binds entries from the inherited items list to them
 * through data binding. Only CommonGallery entries are pushed into the binding.
 */
package app.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhGalleryBinding
import app.region.ui.action.BaseListAdapter
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.vo.CommonGallery

class GalleryAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VhGalleryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.vh_gallery,
            parent,
            false
        )

        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GalleryViewHolder) {
            val item = items[position]

            // Entries of any other type leave the holder showing whatever it was last bound to,
            // since nothing is cleared here.
            if (item is CommonGallery) {
                holder.binding.setGallery(item)
            }
        }
    }

    inner class GalleryViewHolder(val binding: VhGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
