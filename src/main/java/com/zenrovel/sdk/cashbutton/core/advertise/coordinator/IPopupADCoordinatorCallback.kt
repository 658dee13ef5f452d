/*
 * PopupADCoordinator's result; it always passes false for isExcludeNetwork.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.view.View

internal interface IPopupADCoordinatorCallback {
    fun onSuccess(adView: View, isExcludeNetwork: Boolean)
    fun onFailure(isBlocked: Boolean)
}
