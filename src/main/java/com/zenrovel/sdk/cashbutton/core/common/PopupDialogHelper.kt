/*
 * Shows queued app popups one at a time from AppDataStore.AppPopups.popupQueues. requestPopups
 * takes the head of the queue and shows it as a PopupDialog. Dismissing that dialog calls
 * requestPopups again, so the queue drains in order. Choosing the landing action sends the popup's
 * landing data to LandingHelper.requestLanding.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity

import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.item.PopupItemEntity
import com.zenrovel.sdk.cashbutton.core.widget.dialog.PopupDialog

object PopupDialogHelper {
    val hasAppPopups: Boolean
        get() = AppDataStore.AppPopups.popupQueues.size > 0

    private fun makeShowPopup(activity: Activity, popupItem: PopupItemEntity) {
        // Copies the six fields into a new entity, which the action callbacks below capture.
        val entity = PopupItemEntity(
            popupItem.popupID,
            popupItem.title,
            popupItem.imageUrl,
            popupItem.landing,
            popupItem.landingDetail,
            popupItem.displayType
        )

        PopupDialog.createDialog(activity, entity,
            object : PopupDialog.IPopupAction {
                override fun onAction(actionType: PopupDialog.PopupActionType) {
                    when (actionType) {
                        PopupDialog.PopupActionType.DISMISS -> {
                            // Dismissing moves on to the next queued popup; after a landing
                            // action, no next popup is requested here.
                            requestPopups(activity)
                        }
                        PopupDialog.PopupActionType.LANDING -> {
                            LandingHelper.requestLanding(entity.landing, entity.landingDetail)
                        }
                    }
                }
            },
            callback = {
                it?.show()
            })
    }

    fun requestPopups(activity: Activity) {
        if (hasAppPopups) {
            // poll can still return null, so the elvis return guards against an empty queue.
            val appPopup = AppDataStore.AppPopups.popupQueues.poll() ?: return
            makeShowPopup(activity, appPopup)
        }
    }
}
