/*
 * Adapter over BaseListAdapter's items. getItemViewType picks a row kind per item,
 * onCreateViewHolder inflates the binding for that kind, and onBindViewHolder fills it. Content
 * and image rows share RowHolder, so binding dispatches on the binding's class rather than the
 * view type. Every bound row gets the same viewModel. Items that are not HistoryList become the
 * loading row, which receives no data.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhNewHistoryListContentBinding
import app.databinding.VhNewHistoryListImageBinding
import app.databinding.VhNewLoadingBinding
import app.region.ui.action.BaseListAdapter
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryListViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryList

/**
 * Rows of one region's histories: a text row, or an image row for a history with photos (up to
 * four shown, the rest counted), and the loading row at the end.
 */
class HistoryListHolder(
    private val activity: NewHistoryListActivity,
    private val viewModel: NewHistoryListViewModel
) : BaseListAdapter() {

    /**
     * A HistoryList with an empty images list is a text row, and one with at least one image is an
     * image row. Anything else in items counts as the loading row.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is HistoryList -> if (item.images.isEmpty()) TYPE_CONTENT else TYPE_IMAGE
        else -> TYPE_LOADING
    }

    /**
     * Must stay in step with getItemViewType. An unknown view type falls to the else branch and
     * produces a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CONTENT -> RowHolder(DataBindingUtil.inflate<VhNewHistoryListContentBinding>(inflater, R.layout.vh_new_history_list_content, parent, false))
            TYPE_IMAGE -> RowHolder(DataBindingUtil.inflate<VhNewHistoryListImageBinding>(inflater, R.layout.vh_new_history_list_image, parent, false))
            else -> BindingViewHolder(VhNewLoadingBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows hold no HistoryList, so they return here without binding.
        val item = items[position] as? HistoryList ?: return
        // A holder that is not a RowHolder gives a null binding, which matches no branch, so
        // nothing is bound.
        when (val binding = (holder as? RowHolder)?.binding) {
            is VhNewHistoryListContentBinding -> {
                binding.setHistoryList(item)
                binding.setHistoryListViewModel(viewModel)
            }
            is VhNewHistoryListImageBinding -> {
                binding.setHistory(item)
                binding.setHistoryListViewModel(viewModel)
                // Slots in order iv_first, iv_second, iv_third, iv_other; the dim card and its count text
                // (tv_other_image_count) show how many more there are.
                val imageViews = listOf(binding.mImageOne, binding.mImageTwo, binding.mImageThree, binding.mImageFour)
                // Holders are recycled. Hiding all four slots first keeps a row with two images
                // from still showing slots three and four from an earlier bind.
                imageViews.forEach { it.visibility = View.INVISIBLE }
                // take(4) keeps index within 0..3 so it always addresses a slot.
                item.images.take(imageViews.size).forEachIndexed { index, image ->
                    imageViews[index].visibility = View.VISIBLE
                    AppUtils.loadImageUrl(imageViews[index], image)
                }
                // The card shows only past four images. For example, 6 images give a visible card
                // with "+2". The count text is set on every bind but is seen only when the card is
                // visible.
                binding.mCardView.visibility = if (item.images.size > imageViews.size) View.VISIBLE else View.INVISIBLE
                binding.mCountText.text = "+" + (item.images.size - imageViews.size)
            }
        }
    }

    /**
     * The binding is typed as ViewDataBinding so one holder class serves both row layouts.
     */
    class RowHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The values getItemViewType returns and onCreateViewHolder matches on.
     */
    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_LOADING = 2
    }
}
