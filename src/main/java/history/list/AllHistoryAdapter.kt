/*
 * Shows a mixed RecyclerView list of history entries, native ads and a loading row, all read from
 * the inherited items list. getItemViewType picks one of four view type ids from each item's
 * class, and for history entries from whether it has images. onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it, passing the shared view model into history
 * bindings. Ad holders wire their asset views into the ad view once, when created, so each bind
 * only has to set content and visibility.
 */
package history.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhNewAllhistoryListContentBinding
import app.databinding.VhNewAllhistoryListImageBinding
import app.databinding.AdHistoryListBinding
import app.databinding.VhNewLoadingBinding
import app.region.ui.action.BaseListAdapter
import app.util.AppUtils
import app.util.setVisibilityInvisible
import app.util.show2
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel
import com.selmerex.koreamapv2.renew.vo.AllHistoryList
import com.selmerex.koreamapv2.renew.vo.ListAD
import com.selmerex.koreamapv2.renew.vo.NewLoading
import com.google.android.gms.ads.VideoController

class AllHistoryAdapter(private val viewModel: NewAllHistoryListViewModel) : BaseListAdapter() {
    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder; they must
         * stay distinct from one another.
         */
        const val IMAGE_TYPE = 103
        const val VIEW_TYPE = 203
        const val AD_TYPE = 303
        const val LOADING_TYPE = 9999
    }

    override fun getItemCount(): Int = items.size

    /**
     * A history entry whose images list is null or empty gets VIEW_TYPE, and any item that is
     * neither a history entry nor a loading marker gets AD_TYPE.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is AllHistoryList -> if (item.images?.isNotEmpty() == true) {
            IMAGE_TYPE
        } else {
            VIEW_TYPE
        }
        is NewLoading -> LOADING_TYPE
        else -> AD_TYPE
    }

    /**
     * The else branch serves VIEW_TYPE and also any id not listed, so an unknown type falls back
     * to the plain history layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_TYPE -> {
                val binding = VhNewAllhistoryListImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageViewHolder(binding)
            }
            AD_TYPE -> {
                val binding = AdHistoryListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AdViewHolder(binding)
            }
            LOADING_TYPE -> {
                val binding = VhNewLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BindingViewHolder(binding)
            }
            else -> {
                val binding = VhNewAllhistoryListContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AllHistoryViewHolder(binding)
            }
        }
    }

    /**
     * The loading holder has no branch here, so a loading row gets no data bound. Each branch also
     * checks the item's class, so a holder paired with an unexpected item is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when {
            holder is AllHistoryViewHolder -> {
                val binding = holder.binding

                if (item is AllHistoryList) {
                    binding.setHistoryItem(item)
                    binding.setViewModel(viewModel)
                }
            }

            holder is ImageViewHolder -> {
                val binding = holder.binding
                if (item is AllHistoryList) {
                    binding.setHistory(item)
                    binding.setViewModel(viewModel)

                    val imageList = if (item.images.size >= 4) {
                        item.images.subList(0, 4)
                    } else {
                        item.images
                    }
                    // Holders are recycled, so every thumbnail is hidden first; otherwise slots
                    // left over from an item with more images would keep their old pictures.
                    holder.imageViews.forEach { imageView -> imageView.visibility = View.INVISIBLE }
                    // Index i goes to the i-th entry of imageViews, whose order is ivThumb1,
                    // ivThumb3, ivThumb4, ivThumb2, not the numeric order of the names.
                    imageList.forEachIndexed { index, image ->
                        holder.imageViews[index].visibility = View.VISIBLE
                        AppUtils.loadImageUrl(holder.imageViews[index], image)
                    }
                    val card = binding.cardMain
                    // The count card appears only for more than four images; with exactly four it
                    // stays hidden, because nothing is left over.
                    if (item.images.size > 4) {
                        card.show2()
                        binding.tvSidoName.text = "+" + (item.images.size - imageList.size)
                    } else {
                        /* Hide card containing extra image count */
                        card.setVisibilityInvisible()
                    }
                }
            }

            holder is AdViewHolder -> {
                val binding = holder.binding

                if (item is ListAD) {
                    val ad = item.ad

                    (binding.adView.headlineView as TextView).text = ad.headline
                    // Headline and media are set without a null check. The optional assets below
                    // are each hidden when missing and shown again when present, since a recycled
                    // holder may still carry an earlier ad's state.
                    binding.adView.mediaView.setMediaContent(ad.mediaContent)
                    /* Hide the ad views whose asset is missing. */
                    if (ad.body == null) {
                        binding.adView.bodyView.visibility = View.INVISIBLE
                    } else {
                        binding.adView.bodyView.visibility = View.VISIBLE
                        (binding.adView.bodyView as TextView).text = ad.body
                    }
                    if (ad.callToAction == null) {
                        binding.adView.callToActionView.visibility = View.INVISIBLE
                    } else {
                        binding.adView.callToActionView.visibility = View.VISIBLE
                        (binding.adView.callToActionView as Button).text = ad.callToAction
                    }
                    // Unlike the other optional assets, a missing icon uses GONE, so it gives up
                    // its layout space instead of keeping a blank gap.
                    if (ad.icon == null) {
                        binding.adView.iconView.visibility = View.GONE
                    } else {
                        (binding.adView.iconView as ImageView).setImageDrawable(ad.icon.drawable)
                        binding.adView.iconView.visibility = View.VISIBLE
                    }
                    if (ad.price == null) {
                        binding.adView.priceView.visibility = View.INVISIBLE
                    } else {
                        binding.adView.priceView.visibility = View.VISIBLE
                        (binding.adView.priceView as TextView).text = ad.price
                    }
                    if (ad.store == null) {
                        binding.adView.storeView.visibility = View.INVISIBLE
                    } else {
                        binding.adView.storeView.visibility = View.VISIBLE
                        (binding.adView.storeView as TextView).text = ad.store
                    }
                    if (ad.starRating == null) {
                        binding.adView.starRatingView.visibility = View.INVISIBLE
                    } else {
                        (binding.adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                        binding.adView.starRatingView.visibility = View.VISIBLE
                    }
                    if (ad.advertiser == null) {
                        binding.adView.advertiserView.visibility = View.INVISIBLE
                    } else {
                        (binding.adView.advertiserView as TextView).text = ad.advertiser
                        binding.adView.advertiserView.visibility = View.VISIBLE
                    }
                    // Called after every asset view is filled, so the ad view is registered with
                    // content already in place.
                    binding.adView.setNativeAd(ad)
                    val vc: VideoController = ad.videoController
                    // The empty listener is registered only when vc.hasVideoContent() is true.
                    if (vc.hasVideoContent()) {
                        vc.setVideoLifecycleCallbacks(EmptyAdListener())
                    }
                }
            }
        }
    }

    inner class AllHistoryViewHolder(
        val binding: VhNewAllhistoryListContentBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ImageViewHolder(val binding: VhNewAllhistoryListImageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fixed list of four thumbnail slots, which bounds the cap of four used in
         * onBindViewHolder.
         */
        val imageViews = listOf<ImageView>(binding.ivThumb1, binding.ivThumb3, binding.ivThumb4, binding.ivThumb2)
    }

    inner class AdViewHolder(val binding: AdHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigns each child view to its asset role on the ad view once per holder, so
         * onBindViewHolder can reach them through binding.adView.
         */
        init {
            binding.adView.mediaView = binding.mediaView
            binding.adView.headlineView = binding.headlineView
            binding.adView.bodyView = binding.bodyView
            binding.adView.callToActionView = binding.callToActionButton
            binding.adView.iconView = binding.iconView
            binding.adView.priceView = binding.priceView
            binding.adView.starRatingView = binding.starsView
            binding.adView.storeView = binding.storeView
            binding.adView.advertiserView = binding.advertiserView
        }
    }
}
