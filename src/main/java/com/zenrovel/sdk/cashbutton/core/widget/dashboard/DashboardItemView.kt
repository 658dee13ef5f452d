/*
 * Shows one dashboard tile with a title, an amount, an image and a circular progress ring, and
 * picks its colors by item type. Callers call initialize, which stores the item fields, clears the
 * completion flag and rebinds every view. Offerwall and friend-invite tiles use a blue scheme and
 * animate straight to their own amount. All other types use orange and move only when
 * updateBalance feeds in the cash balance. Clicks pass the type and a code to the registered
 * selection callback.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.DashboardItemType
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.widget.circleprogress.IProgressCallback
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyComponentDashboardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@Suppress("unused")
internal class DashboardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val NAME = "DashboardItemView"
    }

    private val binding: AvtcbLyComponentDashboardItemBinding
    /**
     * Stays PURCHASE until initialize runs; assigning it directly does not rebind the views.
     */
    var itemType: DashboardItemType = DashboardItemType.PURCHASE
    /**
     * initialize defaults this to -1. itemBind clamps values of zero or below to 0 for the ring,
     * but the amount text still uses the raw value.
     */
    private var itemAmount: Int = 0
    private var itemCode: String = ""
    private var itemImageUrl: String = ""
    private var callbackItemSelected: IDashboardItemCallback? = null
    /**
     * Makes sure the completion recolor runs once per initialize. initialize resets it, so a
     * re-initialized tile can recolor again.
     */
    private var isComplete = false

    /**
     * Replaces the neutral silver look that itemBind sets with the tile's finished look: blue for
     * offerwall and friend invite, orange otherwise. Because it is registered on the ring, it only
     * runs after itemBind.
     */
    private val progressCallback: IProgressCallback = object : IProgressCallback {
        override fun onCompleted(progressValue: Float) {
            if (isComplete.not()) {
                isComplete = true
                when (itemType) {
                    DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                        binding.cpvItemProgress.updateProgressCenterColor(progressCenterColor = Color.parseColor("#E0F3FF"))
                        binding.tvItemAmount.setTextColor(Color.parseColor("#0091EA"))
                        binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(end = R.drawable.avtcb_vd_coin_stroke_blue_10x10)
                    }
                    else -> {
                        binding.cpvItemProgress.updateProgressCenterColor(progressCenterColor = Color.parseColor("#FFEDD5"))
                        binding.tvItemAmount.setTextColor(Color.parseColor("#FF9100"))
                        binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(end = R.drawable.avtcb_vd_coin_stroke_orange_10x10)
                    }
                }
            }
        }
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = AvtcbLyComponentDashboardItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must run after the fields are set. It resets the amount to silver first, so a tile that was
     * recolored by an earlier completion starts neutral again.
     */
    private fun itemBind() {
        binding.tvItemTitle.text = when (itemType) {
            // Only EXCHANGE puts the currency name in front of the type's value, separated by a
            // space.
            DashboardItemType.EXCHANGE -> "${AppConstants.Setting.AppInfo.currencyName} ${itemType.value}"
            else -> itemType.value
        }
        binding.tvItemAmount.text = when (itemType) {
            // Only OFFERWALL amounts get a leading plus sign, so 500 shows as "+" followed by the
            // formatted 500.
            DashboardItemType.OFFERWALL -> "+${itemAmount.toLocale}"
            else -> itemAmount.toLocale
        }
        binding.tvItemAmount.setTextColor(Color.parseColor("#B8B8B8"))
        binding.tvItemAmount.compoundDrawablesWithIntrinsicBounds(end = R.drawable.avtcb_vd_coin_stroke_silver_10x10)

        when (itemType) {
            DashboardItemType.DEFAULT_OFFERWALL -> {
                binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_offerwall_on)
            }
            DashboardItemType.DEFAULT_NEWS_PICK -> {
                binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_news_pick_on)
            }
            DashboardItemType.DEFAULT_CASH -> {
                binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_use_on)
            }
            DashboardItemType.DEFAULT_INVENTORY -> {
                binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_tab_menu_inventory_on)
            }
            DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                binding.ivItemImage.setImageResource(R.drawable.avtcb_vd_friends_invite)
            }
            else -> {
                // Loads the remote image for every non-default type. The load is posted to the
                // view's queue and uses the application context, so the request is not tied to an
                // activity's lifecycle.
                binding.ivItemImage.post {
                    Glide.with(CashButtonConfig.appContext)
                        .load(itemImageUrl)
                        .apply(RequestOptions().transform(RoundedCorners(24)))
                        .placeholder(R.drawable.avtcb_vd_coin_16x16)
                        .into(binding.ivItemImage)
                }
            }
        }

        when (itemType) {
            DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> {
                binding.cpvItemProgress.updateProgressColor(progressColor = Color.parseColor("#0091EA"))
                binding.cpvItemProgress.updateProgressCenterColor(progressCenterColor = Color.parseColor("#FFFFFF"))
                binding.cpvItemProgress.updateProgressBackgroundColor(progressBackgroundColor = Color.parseColor("#F1F4f8"))
                binding.cpvItemProgress.setProgressMin(0F)
                // A non-positive amount gives a range of 0 to 0. For example, the default -1
                // produces min 0 and max 0.
                binding.cpvItemProgress.setProgressMax(if (itemAmount > 0) itemAmount.toFloat() else 0F)
                binding.cpvItemProgress.setProgressCallback(progressCallback)
                // Blue tiles animate to their maximum right away, so their progress depends only
                // on itemAmount.
                binding.cpvItemProgress.updateSmoothProgressValue(if (itemAmount > 0) itemAmount.toFloat() else 0F)
            }
            else -> {
                binding.cpvItemProgress.updateProgressColor(progressColor = Color.parseColor("#FF9100"))
                binding.cpvItemProgress.updateProgressCenterColor(progressCenterColor = Color.parseColor("#FFFFFF"))
                binding.cpvItemProgress.updateProgressBackgroundColor(progressBackgroundColor = Color.parseColor("#F1F4f8"))
                binding.cpvItemProgress.setProgressMin(0F)
                binding.cpvItemProgress.setProgressMax(if (itemAmount > 0) itemAmount.toFloat() else 0F)
                // No value is set here; the orange ring stays where it is until updateBalance is
                // called.
                binding.cpvItemProgress.setProgressCallback(progressCallback)
            }
        }
        // The whole tile, not just the image, reports clicks.
        setOnClickListener(this)
    }

    fun destroy() {
        // Stops only an animation running on the image view; the progress ring is left untouched.
        binding.ivItemImage.clearAnimation()
    }

    fun getCallbackItemSelected(): IDashboardItemCallback? = callbackItemSelected
    fun initialize(
        itemType: DashboardItemType,
        itemAmount: Int = -1,
        itemCode: String = "",
        itemImageUrl: String = ""
    ) {
        this.itemType = itemType
        this.itemAmount = itemAmount
        this.itemCode = itemCode
        this.itemImageUrl = itemImageUrl
        // Cleared before rebinding so the new item's completion can recolor it.
        isComplete = false
        itemBind()
    }

    override fun onClick(v: View?) {
        val code = when (itemType) {
            // BANKING sends its amount as text, so 5000 becomes "5000". Every other type sends
            // itemCode, which is empty when initialize was given no code.
            DashboardItemType.BANKING -> itemAmount.toString()
            else -> itemCode
        }
        // Nothing happens when no callback has been set.
        callbackItemSelected?.onSelected(itemType, code)
    }

    fun setCallbackItemSelected(callback: IDashboardItemCallback?) {
        callbackItemSelected = callback
    }

    fun updateBalance() {
        when (itemType) {
            // Blue tiles ignore the balance, because itemBind already moved their ring to their
            // own amount.
            DashboardItemType.OFFERWALL, DashboardItemType.DEFAULT_FRIEND_INVITE -> {}
            else -> {
                // The balance is measured against the maximum of itemAmount set in itemBind. A
                // 3000 balance on a 5000 item sits partway along the ring.
                binding.cpvItemProgress.updateSmoothProgressValue(AppDataStore.Cash.balance)
            }
        }
    }
}
