/*
 * Linear ad result: the view on success, or failure with a blocked flag.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.view.View

interface ILinearADCoordinatorCallback {
    fun oSuccess(view: View)
    fun onFailure(isBlocked: Boolean)
}
