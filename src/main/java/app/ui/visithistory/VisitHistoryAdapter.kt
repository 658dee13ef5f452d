/*
 * Shows a RecyclerView list of visit-history entries, with native AdMob ads mixed in, from one
 * shared `items` list. `updateList` replaces that list and notifies the adapter through DiffUtil.
 * `loadAds` builds a copy of the current items with loaded ads inserted and sends it back through
 * `updateList`, so it only has an effect after entries are already present. Each item picks its
 * view type by its runtime class, and each holder kind binds only items of the matching class.
 */
package app.ui.visithistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdmobLoader
import app.ads.AdmobLoader.AdUnit as AdMobUnit
import app.databinding.AdVisitHistoryBinding
import app.databinding.VhNewVisitHistoryBinding
import app.util.AppUtils
import com.mobon.sdk.R
import com.selmerex.koreamapv2.renew.vo.IListable
import com.selmerex.koreamapv2.renew.vo.ListAD
import com.selmerex.koreamapv2.renew.vo.VisitHistoryList
import com.google.android.gms.ads.VideoController

class VisitHistoryAdapter(
    val context: Context,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds visit entries and ads together; position, view type and binding all read from this
     * list, and only `updateList` replaces its contents.
     */
    val items: MutableList<IListable> = mutableListOf()

    interface OnItemClickListener {
        fun onItemClick(item: VisitHistoryList)
    }

    /**
     * Diffs the current `items` against `newList`, dispatches the changes, then copies `newList`
     * into `items`. Item equality decides both sameness and content sameness, so an equal element
     * counts as unchanged.
     */
    fun updateList(newList: List<IListable>) {
        val callback: DiffUtil.Callback = object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newList[newItemPosition]
            }

            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }
        }

        // The `true` argument also detects moved items, not only inserts and removes.
        val result = DiffUtil.calculateDiff(callback, true)
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newList)
    }

    // 광고를 집어넣어서 아이템 목록을 만들고 어댑터 업데이트까지
    suspend fun loadAds() {
        // An empty list gets no ads, so an ad never appears on its own.
        if (items.isEmpty()) return

        val feedItems = mutableListOf<IListable>()
        // Ads are inserted into this copy, leaving `items` unchanged until `updateList` runs.
        feedItems.addAll(items)
        // 광고 로딩
        if (items.size >= 6) {
            // Runs `items.size / 30` times. For example, 65 items gives 2 passes, with ads
            // inserted at index 0 and then at index 30 of the growing copy. With 6 to 29 items the
            // loop does not run, and the list is resent unchanged.
            for (i in 0 until items.size / 30) {
                // Each ad load suspends. A null result skips that slot and moves on to the next
                // one.
                val ad = AdmobLoader.loadNativeAd(
                    context,
                    AdMobUnit.FullscreenUnit.FullscreenAdmobUnitAlt
                )?: continue
                feedItems.add(i * 30, ListAD(ad))
            }
            updateList(feedItems)
        } else {
            // With 1 to 5 entries, one ad is placed after the first entry. If the load fails, the
            // whole call returns without updating the list.
            val ad = AdmobLoader.loadNativeAd(context, AdMobUnit.FullscreenUnit.FullscreenAdmobUnitAlt)?: return
            feedItems.add(1, ListAD(ad))
            updateList(feedItems)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a `VisitHistoryList` gets the ad view type, but the ad holder only
        // fills `ListAD` items.
        return when (items[position]) {
            is VisitHistoryList -> { VISIT_HISTORY }
            else -> { AD }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is VisitHistoryViewHolder) {
            val b = holder.binding
            if (item is VisitHistoryList) {
                b.setVisitHistory(item)

                // Visited entries get a white card with black count text, and unvisited ones get
                // the disabled colours. Both branches set both colours, so a recycled view never
                // keeps the previous item's state.
                if (item.isVisited) {
                    b.card.setCardBackgroundColor(
                        ContextCompat.getColor(b.root.context, R.color.white)
                    )
                    b.countText.setTextColor(
                        ContextCompat.getColor(b.root.context, R.color.black)
                    )
                } else {
                    b.card.setCardBackgroundColor(
                        ContextCompat.getColor(b.root.context, com.selmerex.koreamapv2.R.color.visit_history_disabled_background_color)
                    )
                    b.countText.setTextColor(
                        ContextCompat.getColor(b.root.context, com.selmerex.koreamapv2.R.color.disable_text_color)
                    )
                }

                // The image is hidden only when `fillColor` is an empty string; a null or
                // non-empty value shows it. Hiding uses invisible rather than gone, so the row
                // keeps the image's space.
                val fillColor = item.localRegion.fillColor
                if (fillColor != null) {
                    if (fillColor.isEmpty()) {
                        AppUtils.setVisibilityInvisible(b.imageView)
                    } else {
                        AppUtils.show(b.imageView)
                    }
                } else {
                    AppUtils.show(b.imageView)
                }
            }
        } else if (holder is AdViewHolder) {
            val b = holder.binding

            if (item is ListAD) {
                // Fill the native ad view with the ad's assets; missing assets are hidden.
                val ad = item.ad

                (b.adView.headlineView as TextView).text = ad.headline

                // A missing text asset is made invisible and keeps its space, while a missing icon
                // below is set to gone.
                if (ad.body == null) {
                    b.adView.bodyView.visibility = View.INVISIBLE
                } else {
                    b.adView.bodyView.visibility = View.VISIBLE
                    (b.adView.bodyView as TextView).text = ad.body
                }

                if (ad.callToAction == null) {
                    b.adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    b.adView.callToActionView.visibility = View.VISIBLE
                    (b.adView.callToActionView as Button).text = ad.callToAction
                }

                if (ad.icon == null) {
                    b.adView.iconView.visibility = View.GONE
                } else {
                    (b.adView.iconView as ImageView).setImageDrawable(
                        ad.icon?.drawable
                    )
                    b.adView.iconView.visibility = View.VISIBLE
                }

                if (ad.price == null) {
                    b.adView.priceView.visibility = View.INVISIBLE
                } else {
                    b.adView.priceView.visibility = View.VISIBLE
                    (b.adView.priceView as TextView).text = ad.price
                }

                if (ad.store == null) {
                    b.adView.storeView.visibility = View.INVISIBLE
                } else {
                    b.adView.storeView.visibility = View.VISIBLE
                    (b.adView.storeView as TextView).text = ad.store
                }

                if (ad.starRating == null) {
                    b.adView.starRatingView.visibility = View.INVISIBLE
                } else {
                    (b.adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                    b.adView.starRatingView.visibility = View.VISIBLE
                }

                if (ad.advertiser == null) {
                    b.adView.advertiserView.visibility = View.INVISIBLE
                } else {
                    (b.adView.advertiserView as TextView).text = ad.advertiser
                    b.adView.advertiserView.visibility = View.VISIBLE
                }

                // Registers the ad with the view only after all asset views are filled.
                b.adView.setNativeAd(ad)

                val mediaContent: VideoController = ad.videoController
                // Video lifecycle callbacks are attached only when the ad has video content.
                if (mediaContent.hasVideoContent()) {
                    mediaContent.setVideoLifecycleCallbacks(AdEventCallback())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VISIT_HISTORY) {
            // The click listener is created once per holder, when the holder is built, with both
            // the holder and this adapter.
            VisitHistoryViewHolder(VhNewVisitHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                .apply {
                    binding.root.setOnClickListener(VisitHistoryClickListener(this, this@VisitHistoryAdapter))
                }
        } else {
            AdViewHolder(AdVisitHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class VisitHistoryViewHolder(val binding: VhNewVisitHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdViewHolder(val binding: AdVisitHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Registers each child view as its asset slot on the ad view once per holder.
            // `onBindViewHolder` then reads these slots back and casts them to their widget types.
            binding.adView.headlineView = binding.adHeadline
            binding.adView.bodyView = binding.adBody
            binding.adView.callToActionView = binding.adCallToAction
            binding.adView.iconView = binding.adAppIcon
            binding.adView.priceView = binding.adPrice
            binding.adView.starRatingView = binding.adStars
            binding.adView.storeView = binding.adStore
            binding.adView.advertiserView = binding.adAdvertiser
        }
    }

    companion object {
        /**
         * View type ids returned by `getItemViewType` and checked in `onCreateViewHolder`. The two
         * values must stay different.
         */
        const val VISIT_HISTORY = 103
        const val AD = 303
    }
}
