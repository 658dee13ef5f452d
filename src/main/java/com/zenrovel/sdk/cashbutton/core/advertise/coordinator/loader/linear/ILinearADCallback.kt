/*
 * Loader result that PopupADCoordinator forwards, blocked flag included, to its own callback.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear

import android.view.View

interface ILinearADCallback {
    fun onLoadSuccess(view: View)
    fun onLoadFailed(isBlocked: Boolean)
}
