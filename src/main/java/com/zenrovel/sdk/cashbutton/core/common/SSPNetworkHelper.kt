/*
 * Decides from SSP ad results whether a request counts as blocked. Also decides whether an ad
 * network is skipped for a placement, using exclusion switches read from
 * AppConstants.Setting.AppInfo.
 */
package com.zenrovel.sdk.cashbutton.core.common

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.PopupADCoordinator
import com.zenrovel.sdk.cashbutton.core.entity.base.ADNetworkType
import com.igaworks.ssp.SSPErrorCode

internal object SSPNetworkHelper {
    fun isBlocked(sspErrorCode: Int): Boolean {
        // Only the exact code 9999 is treated as blocked.
        return sspErrorCode == 9999
    }

    fun isExcludedNetwork(networkNo: Int, placementType: PopupADCoordinator.PlacementType): Boolean {
        /** AdFit is always excluded **/
        if (networkNo == ADNetworkType.ADFIT.value) {
            return true
        }
        /** Mobon is excluded according to the setting for the placement **/
        if (networkNo == ADNetworkType.MOBON.value) {
            // This when is an expression, so it must cover every PlacementType. The three box
            // placements share one setting; for example, CASH_BOX returns useExcludeBoxADNetwork.
            return when (placementType) {
                PopupADCoordinator.PlacementType.CASHBUTTON -> {
                    AppConstants.Setting.AppInfo.useExcludeADNetwork
                }
                PopupADCoordinator.PlacementType.TICKET -> {
                    AppConstants.Setting.AppInfo.useExcludeTicketADNetwork
                }
                PopupADCoordinator.PlacementType.POP_POP_BOX,
                PopupADCoordinator.PlacementType.ATTENDANCE_BOX,
                PopupADCoordinator.PlacementType.CASH_BOX -> {
                    AppConstants.Setting.AppInfo.useExcludeBoxADNetwork
                }
            }

        }

        // Networks other than the ADFIT and MOBON types are never excluded.
        return false
    }

    fun isBlocked(sspErrorCode: SSPErrorCode?): Boolean {
        // A null error code maps to 0 and so is not blocked. Otherwise the same 9999 check as the
        // Int overload applies.
        return (sspErrorCode?.errorCode ?: 0) == 9999
    }
}
