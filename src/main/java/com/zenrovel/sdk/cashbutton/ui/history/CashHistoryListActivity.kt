/*
 * Shows the user's cash history for one of the last 14 days, as a strip of day tabs above a paged
 * list and a banner. onCreate sets up the list and adapter, then initDayTab builds the tabs and,
 * after layout, selects the last one. Each tab selection resets requestEntity to that day and page
 * 1 and calls requestCashHistory. A page-1 response replaces the list and its total count, and
 * later pages are appended. The "more" button on the last row advances the page, so requestEntity
 * is mutable state shared by the tab listener, the adapter and the network callback.
 */
package com.zenrovel.sdk.cashbutton.ui.history

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryRelationType
import com.zenrovel.sdk.cashbutton.core.entity.base.CashHistoryType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ReqCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.ResCashHistory
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryCashEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.cash.item.HistoryDayEntity
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.extension.toInVisible
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiCash
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyCashHistoryListActivityBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowCashHistoryBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import kotlin.math.abs

/**
 * Activity holding the day tabs, the history list and the banner, whose pause, resume and release
 * calls it forwards from its own lifecycle.
 */
internal class CashHistoryListActivity : AppBaseActivity<AvtcbLyCashHistoryListActivityBinding>() {
    companion object {
        const val NAME = "CashHistoryListActivity"
        const val CODE = "00000"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance already in the task and clear
         * the activities above it instead of stacking a second copy.
         */
        fun start(activity: Activity) {
            activity.start(
                Intent(activity, CashHistoryListActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
                ActivityTransitionType.NONE.value,
                false
            )
        }
    }

    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    /**
     * Single request object mutated in place by updateRequestEntity and read by every call to
     * requestCashHistory, so its date and page always describe the most recent request.
     */
    internal val requestEntity = ReqCashHistory()
    private var cashHistoryListAdapter: CashHistoryListAdapter? = null
    /**
     * Built once when the activity instance is created, so the dates stay fixed for the activity's
     * lifetime and are not recomputed on resume.
     */
    private val historyDay = makeHistoryDay()

    // The last 14 days, oldest first, so that today ends up as the last tab
    private fun makeHistoryDay(): List<HistoryDayEntity> {
        // Starts from the current date and time in the default time zone and walks backwards one
        // day per iteration.
        val calendar = Calendar.getInstance()
        return mutableListOf<HistoryDayEntity>().also {
            for (i in 0 until 14) {
                // Only i == 0 is the current date, so only that label gets the fixed prefix before
                // the weekday.
                val dayOfWeek = (if (i == 0) "오늘." else "") + parseDay(calendar[Calendar.DAY_OF_WEEK])
                it.add(
                    HistoryDayEntity(
                        year = calendar[Calendar.YEAR],
                        month = calendar[Calendar.MONTH] + 1,
                        date = calendar[Calendar.DATE],
                        day = dayOfWeek
                    )
                )
                // Calendar handles month and year rollover: starting on March 3, the fourth entry
                // is February 28 (29 in a leap year), stored as month 2 because MONTH is
                // zero-based and 1 is added above.
                calendar.add(Calendar.DATE, -1)
            }
        }.reversed()
    }

    /**
     * Tabs are added in historyDay order, so a tab's position is its index into historyDay.
     */
    private fun initDayTab() {
        for (item in historyDay) {
            val tabView = LayoutInflater.from(this).inflate(R.layout.avtcb_ly_list_row_date_history, null)
            tabView.findViewById<TextView>(R.id.avt_cp_lrdh_tv_day).text = item.day
            tabView.findViewById<TextView>(R.id.avt_cp_lrdh_tv_date).text = "${item.date}"
            binding.avtCpChlaTabLayout.addTab(binding.avtCpChlaTabLayout.newTab().setCustomView(tabView))
        }
        // The listener is attached after the tabs are added, so the selection TabLayout gives the
        // first added tab does not send a request for the oldest day.
        binding.avtCpChlaTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView?.findViewById<ImageView?>(R.id.avt_cp_lrdh_iv_icon)?.toVisible(true)
                tab.customView?.findViewById<TextView?>(R.id.avt_cp_lrdh_tv_date)?.setTextColor(Color.WHITE)
                // Resetting the page to 1 makes the response replace the list instead of appending
                // to the previous day's rows.
                updateRequestEntity(day = historyDay[tab.position], page = 1)
                requestCashHistory()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ImageView?>(R.id.avt_cp_lrdh_iv_icon)?.toVisible(false)
                tab?.customView?.findViewById<TextView?>(R.id.avt_cp_lrdh_tv_date)?.setTextColor(Color.parseColor("#212121"))
            }
        })
        // Puts today into requestEntity right away, before the posted selection runs.
        updateRequestEntity(day = historyDay.last())
        // Posted so the selection happens after layout; selecting the last tab fires
        // onTabSelected, which sends the first request.
        binding.avtCpChlaTabLayout.post {
            binding.avtCpChlaTabLayout.getTabAt(historyDay.lastIndex)?.select()
        }
    }

    /**
     * Shows the loading dialog and sends the current requestEntity; both callbacks dismiss the
     * dialog.
     */
    internal fun requestCashHistory() {
        this@CashHistoryListActivity.loadingDialog.show()
        ApiCash.getHistory(
            reqEntity = requestEntity,
            response = object : IEnvelopeCallback<ResCashHistory> {
                override fun onSuccess(success: ResCashHistory) {
                    binding.avtCpChlaTvTodayAmount.text = success.button.toLocale
                    // Pages after the first are appended; only a first page replaces the list and
                    // resets the total used to decide whether to show the "more" footer.
                    if (requestEntity.page > 1) {
                        cashHistoryListAdapter?.addItem(success.history)
                    } else {
                        cashHistoryListAdapter?.setItem(success.history)
                        cashHistoryListAdapter?.totalItemCount = success.totalCount
                    }
                    this@CashHistoryListActivity.loadingDialog.dismiss()
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    // A failed first page shows the error state, whose retry re-sends the same
                    // request; a failed later page undoes the increment, so tapping "more" on page
                    // 3 and failing leaves page at 2.
                    if (requestEntity.page == 1) {
                        binding.avtCpChlaTvTodayAmount.text = "0"
                        binding.avtCpChlaWrapCashHistoryList.setStatus(status = ComplexListView.ComplexStatus.ERROR)
                    } else {
                        updateRequestEntity(page = requestEntity.page - 1)
                    }
                    this@CashHistoryListActivity.loadingDialog.dismiss()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            avtCpChlaIvClose.setOnClickListener { this@CashHistoryListActivity.finish() }
            avtCpChlaWrapCashHistoryList.setListHasFixedSize(false)
            avtCpChlaWrapCashHistoryList.setListLayoutManager(LinearLayoutManager(this@CashHistoryListActivity))
            // The list starts in the loading state until the first response arrives.
            avtCpChlaWrapCashHistoryList.setStatus(status = ComplexListView.ComplexStatus.LOADING)
            avtCpChlaWrapCashHistoryList.setListAddItemDecoration(
                VerticalDividerItemDecoration(
                    activity = this@CashHistoryListActivity,
                    drawableId = R.drawable.avtcb_d_v_l_dfe4e9_s24,
                    strokeHeight = 1.toPX.toInt(),
                    paddingVisible = false
                )
            )
            // Retry re-sends requestEntity unchanged, so it repeats the exact day and page that
            // failed.
            avtCpChlaWrapCashHistoryList.actionRetry {
                this@CashHistoryListActivity.requestCashHistory()
            }
            // Created before initDayTab, so the adapter exists by the time the first response
            // arrives.
            cashHistoryListAdapter = CashHistoryListAdapter()
            avtCpChlaWrapCashHistoryList.setListAdapter(adapter = cashHistoryListAdapter)
        }
        this@CashHistoryListActivity.initDayTab()
    }

    override fun onPause() {
        super.onPause()
        binding.avtCpFmfLinearBannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.avtCpFmfLinearBannerView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.avtCpFmfLinearBannerView.release()
    }

    /**
     * Null arguments leave their fields untouched, so a call with only page keeps the selected
     * date and count.
     */
    fun updateRequestEntity(day: HistoryDayEntity? = null, page: Int? = null, count: Int? = null) {
        day?.let {
            requestEntity.year = it.year
            requestEntity.month = it.month
            requestEntity.date = it.date
        }
        page?.let {
            requestEntity.page = it
        }
        count?.let {
            requestEntity.count = it
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values (SUNDAY = 1 to SATURDAY = 7) to a one-character label; any
     * other value gives "-".
     */
    private fun parseDay(day: Int): String {
        return when (day) {
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            else -> "-"
        }
    }

    /**
     * Inner class so it can read requestEntity.count and call the activity's requestCashHistory
     * from the "more" button.
     */
    inner class CashHistoryListAdapter(private var historyList: MutableList<HistoryCashEntity> = mutableListOf()) : RecyclerView.Adapter<CashHistoryListAdapter.ItemViewHolder>() {
        var totalItemCount: Int = 0

        /**
         * The old last row is refreshed so it drops its footer, then the new rows are inserted
         * after it: with 20 rows and 10 new ones, row 19 is rebound and rows 20 to 29 are
         * inserted.
         */
        fun addItem(newItemList: MutableList<HistoryCashEntity>) {
            val lastIndex = historyList.lastIndex
            notifyItemChanged(lastIndex)
            historyList.addAll(newItemList)
            notifyItemRangeInserted(lastIndex + 1, newItemList.size)
        }

        /**
         * Keeps the given list itself, so later addItem calls add to the same list the response
         * delivered.
         */
        fun setItem(newItemList: MutableList<HistoryCashEntity>) {
            this.historyList = newItemList
            notifyDataSetChanged()
        }

        override fun getItemCount() = historyList.size

        // A full page was loaded and not everything has been shown yet
        private val hasMoreFooter
            get() = ((itemCount % requestEntity.count == 0) && totalItemCount != itemCount)

        /**
         * Binds one history entry, including the badge and the optional "more" footer.
         */
        inner class ItemViewHolder(private val itemBinding: AvtcbLyListRowCashHistoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            private fun setViewBadge(badgeView: TextView, cashHistoryType: CashHistoryType, cashHistoryRelationType: CashHistoryRelationType) {
                // Rows are recycled, so the badge state is reset before each case; otherwise a row
                // last bound as NONE would keep that state.
                badgeView.toInVisible(false)
                when (cashHistoryType) {
                    CashHistoryType.NONE -> {
                        badgeView.toInVisible(true)
                    }

                    CashHistoryType.ACCUMULATE -> {
                        badgeView.setText(R.string.zenrovel_string_badge_cash_accumulate)
                        badgeView.setBackgroundResource(R.drawable.avtcb_shp_rt_0091ea_r4)
                    }

                    CashHistoryType.USE -> {
                        badgeView.setText(R.string.zenrovel_string_badge_cash_use)
                        badgeView.setBackgroundResource(R.drawable.avtcb_shp_rt_ff9100_r4)
                    }

                    // The cancel text depends on what was cancelled, but every cancel uses the
                    // same background.
                    CashHistoryType.CANCEL -> {
                        when (cashHistoryRelationType) {
                            CashHistoryRelationType.NONE -> {
                                badgeView.setText(R.string.zenrovel_string_badge_cash_cancel)
                            }
                            CashHistoryRelationType.ACCUMULATE -> {
                                badgeView.setText(R.string.zenrovel_string_badge_cash_cancel_accumulate)
                            }
                            CashHistoryRelationType.USE -> {
                                badgeView.setText(R.string.zenrovel_string_badge_cash_cancel_use)
                            }
                        }
                        badgeView.setBackgroundResource(R.drawable.avtcb_shp_rt_ef5350_r4)
                    }
                }
            }

            fun bindItemView(entity: HistoryCashEntity) {
                with(this.itemBinding) {
                    setViewBadge(cashHistoryBadge, entity.historyType, entity.historyRelationType)
                    cashHistoryDescription.text = entity.description
                    cashHistorySubject.text = entity.subject
                    // The amount is shown without its sign; the badge tells whether cash was
                    // added, used or cancelled.
                    cashHistoryAmount.text = abs(entity.cash).toLocale
                    // Rows without a creation time switch the timestamp view the other way, so
                    // recycled rows don't keep an old time.
                    entity.createDateTime?.let {
                        cashHistoryCreateDatetime.toInVisible(true)
                        cashHistoryCreateDatetime.text = it.toString("yyyy.MM.dd HH:mm:ss")
                    } ?: run {
                        cashHistoryCreateDatetime.toInVisible(false)
                    }
                    // Uses the flag onBindViewHolder wrote onto the entity just before this call.
                    cashHistoryEol.toVisible(entity.hasMoreFooter)
                    // Advances the page and requests it; the success callback appends the result
                    // through addItem.
                    cashHistoryEolMore.setOnClickListener {
                        updateRequestEntity(page = requestEntity.page + 1)
                        requestCashHistory()
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Skips binding while the activity is finishing.
            if (!this@CashHistoryListActivity.isFinishing) {
                // Only the last row can carry the footer: with count 10 and a total of 25, the
                // footer shows at 10 and 20 rows and hides at 25, since 25 % 10 is 5.
                historyList[position].hasMoreFooter = ((position == itemCount - 1) && hasMoreFooter)
                holder.bindItemView(historyList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Inflated against the parent with attachToRoot false, because RecyclerView attaches
            // the row view itself.
            return ItemViewHolder(
                AvtcbLyListRowCashHistoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }
}
