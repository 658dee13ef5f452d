/*
 * Wraps one LinearADLoader for a box's popup ad and adapts its two loader events to
 * IPopupADCoordinatorCallback. The coordinator's placement is translated to the linear one, and
 * the loader is created on each requestAD and held so onPause, onResume and release reach it.
 * Every success is reported with isExcludeNetwork false.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear.ILinearADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear.LinearADLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

/**
 * The popup ad a box shows while it opens, from the placement's SSP unit. Only age-verified
 * accounts get ads; any other answers onFailure(false).
 */
internal class PopupADCoordinator(
    private val activity: Activity,
    private val placementType: PlacementType,
    private val callback: IPopupADCoordinatorCallback
) : BaseCoordinator() {

    enum class PlacementType { CASHBUTTON, TICKET, POP_POP_BOX, ATTENDANCE_BOX, CASH_BOX }

    /**
     * CASHBUTTON is the only renamed case: it maps to INAPP.
     */
    private val linearPlacement: LinearADCoordinator.PlacementType
        get() = when (placementType) {
            PlacementType.CASHBUTTON -> LinearADCoordinator.PlacementType.INAPP
            PlacementType.TICKET -> LinearADCoordinator.PlacementType.TICKET
            PlacementType.POP_POP_BOX -> LinearADCoordinator.PlacementType.POP_POP_BOX
            PlacementType.ATTENDANCE_BOX -> LinearADCoordinator.PlacementType.ATTENDANCE_BOX
            PlacementType.CASH_BOX -> LinearADCoordinator.PlacementType.CASH_BOX
        }

    private var loader: LinearADLoader? = null

    override fun requestAD() {
        // The check reads PrefRepository.Account.ageVerified, not
        // AppConstants.Account.needAgeVerification; the false passed on means not blocked.
        if (!PrefRepository.Account.ageVerified) {
            callback.onFailure(false)
            return
        }
        // requestAD runs inside also, before the assignment, so a callback that fires
        // synchronously still sees loader holding its previous value.
        loader = LinearADLoader(activity, "", linearPlacement, object : ILinearADCallback {
            override fun onLoadSuccess(view: android.view.View) {
                LogTracer.i { "$TAG -> ${placementType.name} -> onLoadSuccess" }
                callback.onSuccess(view, false)
            }

            override fun onLoadFailed(isBlocked: Boolean) {
                LogTracer.i { "$TAG -> ${placementType.name} -> onLoadFailed { isBlocked: $isBlocked }" }
                callback.onFailure(isBlocked)
            }
        }).also { it.requestAD() }
    }

    override fun onPause() {
        loader?.onPause()
    }

    override fun onResume() {
        loader?.onResume()
    }

    override fun release() {
        loader?.release()
        // Cleared so later pause or resume calls do nothing until the next requestAD.
        loader = null
    }
}
