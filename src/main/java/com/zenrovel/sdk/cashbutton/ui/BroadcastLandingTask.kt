/*
 * Handles a landing request carried by an intent, reading a BroadcastDataParcel from its extras
 * under "parcel:broadcast". Notification landings are matched by detail string against four
 * actions. Each action opens the cash button sheet if it is hidden and may add a roulette list, a
 * toast or a permission dialog. Any other landing type goes to LandingHelper. Missing extras or a
 * missing parcel make run do nothing.
 */
package com.zenrovel.sdk.cashbutton.ui

import android.content.Intent
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.LandingHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.BroadcastDataParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.widget.dialog.CashPopPermissionDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BroadcastLandingTask(private val flower: CashButtonLayout.MainFlower, private val intent: Intent) : Runnable {
    override fun run() {
        intent.extras?.getParcelable<BroadcastDataParcel>("parcel:broadcast")?.let { parcel ->
            if (parcel.landingType == AppLandingType.FROM_NOTIFICATION) {
                // A notification detail that matches none of these strings falls through every
                // branch and does nothing.
                if (parcel.landingDetail == "Zenrovel.Notify.Action.Button.Aquire") {
                    if (flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        flower.cashButtonLayout.actionCashButton()
                    }
                } else if (parcel.landingDetail == "Zenrovel.Notify.Action.Ticket") {
                    // The roulette list starts before the sheet check, so it opens whatever state
                    // the sheet is in.
                    flower.cashButtonLayout.startRouletteListActivity()
                    if (flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        flower.cashButtonLayout.actionCashButton()
                    }
                } else if (parcel.landingDetail == "Zenrovel.Notify.Action.CashBox.Not_Available") {
                    if (flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        flower.cashButtonLayout.actionCashButton()
                    }
                    // The toast appears only if the cash box is still unavailable after the sheet
                    // may have been opened.
                    if (!AppDataStore.CashBox.isAvailable) {
                        flower.cashButtonLayout.activity.showToast(R.string.zenrovel_string_cash_box_toast_is_not_available_info_message)
                    }
                } else if (parcel.landingDetail == "Zenrovel.Notify.Action.CashPop.Permission") {
                    if (flower.cashButtonLayout.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        flower.cashButtonLayout.actionCashButton()
                    }
                    // The shown dialog is stored on the layout, replacing any reference held there
                    // before.
                    flower.cashButtonLayout.cashPopPermissionDialog = CashPopPermissionDialog(flower.cashButtonLayout.activity).apply {
                        show()
                    }
                }
            } else {
                // Non-notification landings ignore the sheet state and pass on the raw type and
                // detail.
                LandingHelper.executeLanding(flower.cashButtonLayout.activity, parcel.landingType, parcel.landingDetail)
            }
        }
    }
}
