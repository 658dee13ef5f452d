/*
 * Shows the user's inventory as a list that mixes section header rows and item rows. On view
 * creation the list is put into LOADING and ApiInventory.getItems is called. Success installs a
 * new InventoryAdapter over the returned list, and failure puts the list into ERROR, whose retry
 * action repeats the request. Tapping a row that is not expired opens InventoryViewActivity with a
 * shared-element transition. A later non-canceled result with request code 20001 reloads the whole
 * list. Every callback checks isAvailable() before touching the binding.
 */
package com.zenrovel.sdk.cashbutton.ui.inventory

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInventoryMainFragmentBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowInventoryBinding
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyListRowInventorySectionBinding
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment

internal class InventoryMainFragment : MainBaseFragment<AvtcbLyInventoryMainFragmentBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "InventoryMainFragment"
        fun createInstance(): InventoryMainFragment {
            return InventoryMainFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored whatever their request code is.
        if (resultCode == Activity.RESULT_CANCELED) return
        // Only request code 20001 triggers a reload; other codes are passed to super and otherwise
        // ignored.
        if (requestCode == 20001) {
            requestInventoryItems()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.avtCpImfHeader.actionClose {
            parentActivity.actionClose()
        }

        binding.avtCpImfWrapList.listLayoutManager = LinearLayoutManager(parentActivity)
        // The list shows its loading state until the first response arrives.
        binding.avtCpImfWrapList.status = ComplexListView.ComplexStatus.LOADING
        // The retry action is ignored once the fragment is no longer available, so no request
        // starts for a dead view.
        binding.avtCpImfWrapList.actionRetry {
            if (isAvailable()) {
                requestInventoryItems()
            }
        }
        requestInventoryItems()
    }

    override fun receiveBalanceUpdate() {
        binding.avtCpImfHeader?.refreshBalance()
    }

    /**
     * The loading dialog is shown before each request and dismissed in both outcomes, but only
     * while the fragment is still available. Each success replaces the adapter instead of updating
     * it.
     */
    private fun requestInventoryItems() {
        loadingDialog.show()
        ApiInventory.getItems(object : IEnvelopeCallback<ResInventoryItems> {

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable()) {
                    binding.avtCpImfWrapList.status = ComplexListView.ComplexStatus.ERROR
                    loadingDialog.dismiss()
                }
            }

            override fun onSuccess(success: ResInventoryItems) {
                if (isAvailable()) {
                    // The whole list is rebuilt on every success. An empty itemList gives zero
                    // rows.
                    binding.avtCpImfWrapList.listAdapter = InventoryAdapter(success.itemList)
                    loadingDialog.dismiss()
                }
            }
        })
    }

    /**
     * The view type is the item's itemType.value, so SECTION entries get section holders and every
     * other type gets content holders. onCreateViewHolder and onBindViewHolder must use the same
     * mapping, or the holder casts fail.
     */
    inner class InventoryAdapter(private val inventoryList: List<InventoryItemEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = inventoryList.size
        override fun getItemViewType(position: Int) = inventoryList[position].itemType.value

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // When the fragment is not available, binding is skipped and the holder keeps whatever
            // it showed before.
            if (isAvailable()) {
                when (getItemViewType(position)) {
                    InventoryItemType.SECTION.value -> {
                        (holder as InventorySectionViewHolder).bindSection()
                    }

                    else -> {
                        (holder as InventoryContentViewHolder).bindContent()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                InventoryItemType.SECTION.value -> {
                    InventorySectionViewHolder(
                        AvtcbLyListRowInventorySectionBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }

                else -> {
                    InventoryContentViewHolder(
                        AvtcbLyListRowInventoryBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
            }
        }

        inner class InventorySectionViewHolder(private val itemBinding: AvtcbLyListRowInventorySectionBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            fun bindSection() {
                // adapterPosition is read at bind time to index into the list this adapter was
                // built with.
                val itemValue = inventoryList[adapterPosition]
                itemBinding.avtCpLrislTvName.text = itemValue.name
                // The divider is hidden only on the very first row. A section at position 0 has no
                // line, while a section at position 5 shows one.
                itemBinding.avtCpLrislViewLine.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
            }
        }

        inner class InventoryContentViewHolder(val itemBinding: AvtcbLyListRowInventoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            fun bindContent() {
                val itemValue = inventoryList[adapterPosition]
                // A null voucherEntity leaves the shop text empty, and a null expiry date shows
                // "-".
                itemBinding.avtCpLriTvShop.text = itemValue.voucherEntity?.usage
                itemBinding.avtCpLriTvName.text = itemValue.name
                itemBinding.avtCpLriTvExpireDatetime.text =
                    itemValue.expireDateTime?.toString(getString(R.string.zenrovel_string_inventory_expire_datetime_pattern)) ?: "-"

                glider.load(itemValue.imageUrl).into(itemBinding.avtCpLriIvImage)
                // The barcode is visible only for VOUCHER items whose status is CHECKED or USED;
                // every other case hides it. The click handler below reads this visibility to
                // choose its transition.
                itemBinding.avtCpLriIvBarcode.visibility = when {
                    itemValue.itemType != InventoryItemType.VOUCHER -> View.GONE
                    itemValue.status == InventoryItemStatusType.CHECKED || itemValue.status == InventoryItemStatusType.USED -> View.VISIBLE
                    else -> View.GONE
                }

                // The listener captures itemValue from this bind, and rebinding the holder
                // replaces it.
                itemBinding.root.setOnClickListener {
                    when {
                        // Only EXPIRED items are blocked with a toast. USED items still open the
                        // detail screen.
                        itemValue.status == InventoryItemStatusType.EXPIRED -> parentActivity.showToast(
                            getString(R.string.zenrovel_string_inventory_item_used)
                        )

                        else -> {
                            val option: ActivityOptions? = when {
                                // With the barcode visible, five shared elements are passed;
                                // otherwise four. The detail screen must use the same
                                // transition-name strings for the animation to match.
                                itemBinding.avtCpLriIvBarcode.visibility == View.VISIBLE -> {
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        parentActivity,
                                        android.util.Pair.create(itemBinding.avtCpLriIvImage, getString(R.string.zenrovel_transition_name_inventory_image)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvShop, getString(R.string.zenrovel_transition_name_inventory_shop)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvName, getString(R.string.zenrovel_transition_name_inventory_name)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvExpireDatetime, getString(R.string.zenrovel_transition_name_inventory_date)),
                                        android.util.Pair.create(itemBinding.avtCpLriIvBarcode, getString(R.string.zenrovel_transition_name_inventory_barcode)),
                                    )
                                }

                                else -> {
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        parentActivity,
                                        android.util.Pair.create(itemBinding.avtCpLriIvImage, getString(R.string.zenrovel_transition_name_inventory_image)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvShop, getString(R.string.zenrovel_transition_name_inventory_shop)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvName, getString(R.string.zenrovel_transition_name_inventory_name)),
                                        android.util.Pair.create(itemBinding.avtCpLriTvExpireDatetime, getString(R.string.zenrovel_transition_name_inventory_date))
                                    )
                                }
                            }

                            // adapterPosition is read at click time, not bind time, and is sent
                            // along with storeID and name.
                            InventoryViewActivity.start(
                                parentActivity,
                                InventoryDetailParcel(itemValue.storeID, itemValue.name, adapterPosition),
                                option?.toBundle()
                            )
                        }
                    }
                }

                // EXPIRED and USED rows are dimmed to 0.2 alpha with a grayscale image and a gray
                // background. Other statuses reset all three, so a recycled holder does not keep a
                // dimmed look.
                when (itemValue.status) {
                    InventoryItemStatusType.EXPIRED, InventoryItemStatusType.USED -> {
                        itemBinding.root.alpha = .2f
                        itemBinding.avtCpLriIvImage.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                        itemBinding.avtCpLriIvImage.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_gray)
                    }

                    else -> {
                        itemBinding.root.alpha = 1f
                        itemBinding.avtCpLriIvImage.colorFilter = null
                        itemBinding.avtCpLriIvImage.setBackgroundResource(
                            when (adapterPosition % 2 == 0) {
                                true -> R.drawable.avtcb_shp_rt_pick_item_t01
                                else -> R.drawable.avtcb_shp_rt_pick_item_t02
                            }
                        )
                    }
                }
            }
        }
    }
}
