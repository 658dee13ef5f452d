/*
 * Confirm handler for the hide dialog: it adds the listener's advertise ID to the stored
 * hidden-item list and returns an OK result (state NONE, isRecreated set). It then dismisses the
 * dialog and finishes the activity. The stored array is copied into a mutable list, changed and
 * written back whole.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferWallActionParcel
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

internal class HideDialogEvent(
    private val listener: HideClickListener
) : MessageDialog.IDialogEvent {
    override fun onCallback(dialog: DialogInterface) {
        with(PrefRepository.OfferWall) {
            val hidden = this.hiddenItems.toList()

            val temp = arrayListOf<String>().apply {
                this.addAll(hidden)
            }

            // An ID that is already hidden causes no write at all, so the list never holds
            // duplicates.
            if (!temp.contains(this@HideDialogEvent.listener.res.advertiseID)) {
                // Caps the list at 1000 IDs by dropping the first, oldest entry. For example, with
                // 1000 entries, index 0 is removed before the new ID is appended, so the size
                // stays at 1000.
                if (temp.size >= 1000) {
                    temp.removeAt(0)
                }
                temp.add(this@HideDialogEvent.listener.res.advertiseID)
                this.hiddenItems = temp.toTypedArray()
            }
        }
        // The position falls back to 0 when the activity has no launch parcel.
        val actionParcel = OfferWallActionParcel(
            pos = this@HideDialogEvent.listener.activity.parcel?.currentPos ?: 0,
            state = OfferWallJourneyType.NONE,
            isRecreated = true
        )
        val activity = this.listener.activity
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("parcel:offerwall-action-result", actionParcel)
        )
        dialog.dismiss()
        this@HideDialogEvent.listener.activity.finish()
    }
}
