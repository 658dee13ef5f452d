/*
 * Shows a paged list of news items inside the main activity. The first page is requested when the
 * view is created. Later pages are scheduled from the scroll listener while hasMore is true. Each
 * successful response advances currentPage, updates hasMore and hands the items to the adapter,
 * which replaces its rows for page 1 and appends them otherwise. Reward IDs read from preferences
 * decide which rows are dimmed, and they are reread on every resume. A loading dialog is shown for
 * each request and dismissed when the response arrives.
 */
package com.zenrovel.sdk.cashbutton.ui.newspick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNewsList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNews
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowNewsPickBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyNewsPickMainFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment

internal class NewsPickMainFragment : MainBaseFragment<AvtcbLyNewsPickMainFragmentBinding>() {

    /**
     * IDs of items whose reward was already collected. The list is read when the fragment is
     * constructed and read again in onResume; rows with a matching newsID are dimmed.
     */
    private var rewarded: List<String> = PrefRepository.NewsPick.rewarded

    private val mAdapter = NewsPickListAdapter()
    /**
     * The next page to request. It starts at 1 and becomes the returned page plus one after each
     * successful response.
     */
    private var currentPage = 1
    /**
     * Taken from each response's hasMore. Once false, requestNewsPicks returns early and
     * onLoadMore posts nothing.
     */
    var hasMore = true

    inner class NewsPickListAdapter : RecyclerView.Adapter<NewsPickListAdapter.ItemViewHolder> ()  {

        /**
         * Keeps only the latest response; the rows themselves accumulate in newsItems.
         */
        var resNewsList : ResNewsList? = null
        var newsItems:MutableList<NewsItemEntity> = ArrayList()

        override fun getItemCount(): Int {
            return newsItems.size
        }

        /**
         * With isFirst true the existing rows are cleared before appending, so page 1 replaces the
         * list and later pages extend it. The whole list is redrawn afterwards.
         */
        fun setList(
            isFirst: Boolean = false,
            resNewsList: ResNewsList,
        ) {

            this@NewsPickListAdapter.resNewsList = resNewsList
            if (isFirst) {
                newsItems.clear()
            }
            this@NewsPickListAdapter.newsItems.addAll(resNewsList.newsItems)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // When isAvailable() is false the row is not bound at all and keeps whatever it showed
            // before.
            if (this@NewsPickMainFragment.isAvailable().not()) {
                return
            }
            holder.bindView(newsItems[position], position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            val itemBinding = AvtcbLyListRowNewsPickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(itemBinding)
        }

        /**
         * Checks whether this row's newsID appears in the rewarded list, using a linear contains.
         */
        private fun isRewarded(position : Int): Boolean {
            return (this@NewsPickMainFragment.rewarded.contains(this@NewsPickListAdapter.newsItems[position].newsID))
        }

        inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowNewsPickBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bindView(item: NewsItemEntity, position: Int) {

                // dim items whose reward was already collected
                itemBinding.root.alpha = if (isRewarded(position)) 0.3f else 1f

                itemBinding.avtCpLrnplTvTitle.text = item.title
                itemBinding.avtCpLrnplTvGroup.text = item.author

                val pubDate = item.pubDate
                // The date text is set only when pubDate is present, formatted as year.month.day
                // with 24-hour time.
                if (pubDate != null) {
                    itemBinding.avtCpLrnplTvDate.text = pubDate.toString("yyyy.MM.dd HH:mm")
                }

                // Loads item.image cropped to fill the thumbnail, with a placeholder drawable
                // shown until the image arrives.
                this@NewsPickMainFragment.glider.load(item.image)
                    .centerCrop().placeholder(R.drawable.avtcb_vd_coin_16x16)
                    .into(itemBinding.avtCpLrnplIvThumbnail)
                // Clipping to the outline makes the image follow the view's outline shape instead
                // of overflowing it.
                itemBinding.avtCpLrnplIvThumbnail.clipToOutline = true

                // loading footer on the last row while more pages remain
                itemBinding.avtCpLrnplLyLoading.toVisible(position == itemCount -1 && this@NewsPickMainFragment.hasMore)

                // A new listener holding this holder and the current item is attached on every
                // bind, replacing the previous one.
                itemBinding.root.setOnClickListener(ItemClickListener(this@ItemViewHolder, item))
            }
        }
    }

    override fun receiveBalanceUpdate() {
    }

    /**
     * Exceptions from updateMark are logged here and not passed back to onReceiveEvent.
     */
    override fun receiveOnMark() {
        try {
            this@NewsPickMainFragment.updateMark()
        } catch (ex: Exception) {
            LogTracer.e {
                "NewsPickMainFragment -> receiveOnMark -> Exception { $ex"
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rereading the IDs and redrawing every row makes items rewarded while the fragment was
        // paused appear dimmed on return.
        this@NewsPickMainFragment.rewarded = PrefRepository.NewsPick.rewarded

        this@NewsPickMainFragment.mAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(parentActivity)

        // The scroller calls onLoadMore. While hasMore is true, a LoadMoreRunnable is posted on
        // the list view with a 1000 ms delay.
        val scrollListener: RecyclerViewScroller = object : RecyclerViewScroller(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                if (this@NewsPickMainFragment.hasMore) {
                    binding.avtCpNpmfWrapList.postDelayed(LoadMoreRunnable(this), 1000)
                }
            }
        }

        binding.avtCpNpmfWrapList.setListLayoutManager(layoutManager)
        binding.avtCpNpmfWrapList.setListAddOnScrollListener(scrollListener)
        binding.avtCpNpmfWrapList.setListHasFixedSize(false)
        binding.avtCpNpmfWrapList.setListAdapter(mAdapter)
        binding.avtCpNpmfWrapList.setListAddItemDecoration(
            VerticalDividerItemDecoration(
                parentActivity,
                R.drawable.avtcb_d_v_l_dfe4e9_s24_t5_b5,
                11.toPX.toInt(),
                false
            ))

        // The list starts in the loading state. After a first-page failure, retry reruns
        // requestNewsPicks with currentPage still 1, because only onSuccess advances it.
        binding.avtCpNpmfWrapList.setStatus(ComplexListView.ComplexStatus.LOADING)
        binding.avtCpNpmfWrapList.actionRetry {
            if (this@NewsPickMainFragment.isAvailable()) {
                this@NewsPickMainFragment.requestNewsPicks()
            }
        }

        // The first page is requested only after the list, adapter and scroll listener are wired.
        this@NewsPickMainFragment.updateMark()
        this@NewsPickMainFragment.requestNewsPicks()
    }

    /**
     * Requests page currentPage. For example, page 1 returning hasMore true sets currentPage to 2
     * and replaces the rows, and page 2 then appends to them. Both callbacks touch the view and
     * the dialog only while isAvailable() is true.
     */
    internal fun requestNewsPicks() {
        if (this@NewsPickMainFragment.hasMore.not()) {
            LogTracer.i {
                "NewsPickMainFragment -> requestNewsPicks hasMore ${this@NewsPickMainFragment.hasMore}"
            }
            return
        }

        LogTracer.i {
            "NewsPickMainFragment -> requestNewsPicks currentPage : ${this@NewsPickMainFragment.currentPage}, hasMore : ${this@NewsPickMainFragment.hasMore}"
        }

        this@NewsPickMainFragment.loadingDialog.show()
        ApiNews.getNewsList(this@NewsPickMainFragment.currentPage, object: IEnvelopeCallback<ResNewsList> {
            override fun onFailure(failure: EnvelopeFailure) {

                if (this@NewsPickMainFragment.isAvailable()) {
                    // Only a failed first page swaps the list to the error state with its retry;
                    // a failed later page keeps the rows already shown.
                    if (currentPage == 1) {
                        binding.avtCpNpmfWrapList.setStatus(ComplexListView.ComplexStatus.ERROR)
                    }
                    this@NewsPickMainFragment.loadingDialog.dismiss()
                    LogTracer.e {
                        "NewsPickMainFragment -> requestNewsPicks -> failure $failure"
                    }
                }
            }

            override fun onSuccess(success: ResNewsList) {
                if (this@NewsPickMainFragment.isAvailable()) {
                    // The next page is derived from the page the response reports, not from the
                    // page that was requested.
                    currentPage = success.page + 1
                    hasMore = success.hasMore
                    // A response for page 1 clears existing rows. Any other page appends, so the
                    // loading footer moves to the new last row.
                    mAdapter.setList(success.page == 1, success)
                    this@NewsPickMainFragment.loadingDialog.dismiss()
                }
            }

        })
    }

    fun refresh() {
        LogTracer.i{
            "NewsPickMainFragment -> requestNewsPicks -> refresh()"
        }
    }

    private fun updateMark() {
    }


    companion object {
        const val CODE = "00000"
        const val NAME = "NewsPickMainFragment"
        /**
         * Takes no arguments, so every instance starts with currentPage at 1 and hasMore true.
         */
        fun createInstance() = NewsPickMainFragment()
    }

}
