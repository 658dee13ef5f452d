/*
 * Loads one stored item by the storeID in its parcel and shows its name, voucher usage and expiry
 * as rows. Only an item whose status is UNCHECKED or CHECKED gets a use button. Items with other
 * statuses get a row saying why they cannot be used. Using the item finishes with RESULT_OK under
 * REQUEST_CODE. Any request failure shows a dialog, and a failed load also closes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.inventory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/**
 * One item of the inventory (GET /inventory/item); using it (PUT /inventory/item/use) answers
 * RESULT_OK, so the list reloads.
 */
class InventoryViewActivity : TextScreenActivity() {

    companion object {
        const val REQUEST_CODE = 20001

        internal fun start(activity: Activity, parcel: InventoryDetailParcel, options: Bundle?) {
            // options is passed on to startActivityForResult so the caller can supply launch
            // options such as a transition; null means none.
            activity.startActivityForResult(Intent(activity, InventoryViewActivity::class.java).putExtra(InventoryDetailParcel.NAME, parcel), REQUEST_CODE, options)
        }
    }

    override val screenTitle = "보관함"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parcel means there is no storeID to load, so the screen closes.
        val parcel = extraParcel<InventoryDetailParcel>(InventoryDetailParcel.NAME) ?: return finish()
        ApiInventory.getItem(parcel.storeID, object : IEnvelopeCallback<ResInventoryItem> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@InventoryViewActivity) { finish() }
            }

            override fun onSuccess(success: ResInventoryItem) {
                // A response without an item leaves the screen showing only its header and title.
                val item = success.item ?: return
                addRow(item.name).textSize = 18f
                item.voucherEntity?.let { addRow(it.usage) }
                // The pattern yyyy.MM.dd gives a four-digit year, a two-digit month and a
                // two-digit day, joined by dots.
                item.expireDateTime?.let { addRow("유효기간 ${it.toString("yyyy.MM.dd")}") }
                if (item.status == InventoryItemStatusType.UNCHECKED || item.status == InventoryItemStatusType.CHECKED) {
                    content.addView(Button(this@InventoryViewActivity).apply {
                        text = "사용하기"
                        setOnClickListener { useItem(parcel.storeID) }
                    })
                } else {
                    // EXPIRED gets the expired message; every other unusable status gets the used
                    // message.
                    addRow(if (item.status == InventoryItemStatusType.EXPIRED) "기간이 지났어요" else "사용한 상품이에요")
                }
            }
        })
    }

    private fun useItem(storeID: String) {
        loadingDialog.show()
        ApiInventory.putItemUse(storeID, object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(this@InventoryViewActivity)
            }

            override fun onSuccess(success: ResVoid) {
                loadingDialog.dismiss()
                // Set before finish so the opener gets RESULT_OK and can reload. On failure the
                // screen stays open and the button can be tapped again.
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
