/*
 * Loads one linear ad for a single placement in two stages: it tries an SSP loader first and, if
 * that fails without being blocked, tries a native loader, passing the resulting view or failure
 * to the caller's callback. Requests start only when the stored account flag marks the age as
 * verified. Both loaders are built at construction; each request rebuilds the SSP loader, and each
 * fallback rebuilds the native loader. Callers start with requestAD, forward pause and resume to
 * the loaders currently held, and call release when done.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

import android.content.Context
import android.view.View
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear.ILinearADCallback
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear.LinearADLoader
import com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader.linear.LinearADNativeLoader
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository

class LinearADCoordinator(
    private val context: Context,
    val placementType: PlacementType,
    private val callback: ILinearADCoordinatorCallback,
) : BaseCoordinator() {
    enum class PlacementType { TICKET, INAPP, CASH_BOX, RV_TICKET, POP_POP_BOX, ATTENDANCE_BOX }

    /**
     * Built when the coordinator is created, so isLoaded and the lifecycle calls have a target
     * before any request; requestSSP replaces it.
     */
    private var sspLoader: LinearADLoader? = LinearADLoader(context, this.getSspID(), placementType, CallbackSSPAD())
    private var nativeLoader: LinearADNativeLoader? = LinearADNativeLoader(context, this.getNativeID(), CallbackNativeAD())

    /**
     * Every placement type maps to the same inApp native ID, so only the SSP ID differs between
     * placements.
     */
    private fun getNativeID(): String {
        return when (placementType) {
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.inApp.linearNative
            PlacementType.INAPP -> AppConstants.Setting.Advertise.placement.inApp.linearNative
            PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.inApp.linearNative
            PlacementType.RV_TICKET -> AppConstants.Setting.Advertise.placement.inApp.linearNative
            PlacementType.POP_POP_BOX -> AppConstants.Setting.Advertise.placement.inApp.linearNative
            PlacementType.ATTENDANCE_BOX -> AppConstants.Setting.Advertise.placement.inApp.linearNative
        }
    }

    private fun getSspID(): String {
        return when (placementType) {
            PlacementType.TICKET -> AppConstants.Setting.Advertise.placement.cashTicket.linearSSP
            PlacementType.INAPP -> AppConstants.Setting.Advertise.placement.inApp.linearSSP
            PlacementType.CASH_BOX -> AppConstants.Setting.Advertise.placement.cashBox.linearSSP
            PlacementType.RV_TICKET -> AppConstants.Setting.Advertise.placement.rvTicket.linearSSP
            PlacementType.POP_POP_BOX -> AppConstants.Setting.Advertise.placement.poppopBox.linearSSP
            PlacementType.ATTENDANCE_BOX -> AppConstants.Setting.Advertise.placement.attendanceBox.linearSSP
        }
    }

    /**
     * Read from preferences on every requestAD call, so a change to the flag takes effect on the
     * next request.
     */
    private fun isVerified(): Boolean {
        return PrefRepository.Account.ageVerified
    }

    override fun onPause() {
        LogTracer.i { "$TAG -> LinearADCoordinator -> onPause() " }
        this.sspLoader?.onPause()
        this.nativeLoader?.onPause()
    }

    override fun onResume() {
        LogTracer.i { "$TAG -> LinearADCoordinator -> onResume()" }
        this.sspLoader?.onResume()
        this.nativeLoader?.onResume()
    }

    /**
     * If sspLoader.release throws, nativeLoader.release is skipped and the exception is only
     * logged.
     */
    override fun release() {
        try {
            this.sspLoader?.release()
            this.nativeLoader?.release()
            LogTracer.i { "$TAG -> LinearADCoordinator -> release -> success" }
        } catch (e: Exception) {
            LogTracer.e { "$TAG -> LinearADCoordinator -> release -> exception(${e.message})" }
        }
    }

    /**
     * When the age is not verified, nothing is loaded and the callback is never invoked.
     */
    override fun requestAD() {
        if (this.isVerified()) this.requestSSP()
    }

    /**
     * True when either stage holds a loaded ad, for example after the SSP load failed and the
     * native load succeeded.
     */
    fun isLoaded(): Boolean {
        return (this.sspLoader?.isLoaded() == true) || (this.nativeLoader?.isLoaded() == true)
    }

    private fun requestNative() {
        // The previous native loader is released before a fresh one with a new callback takes its
        // place.
        this.nativeLoader?.release()
        this.nativeLoader = LinearADNativeLoader(context, this.getNativeID(), this.CallbackNativeAD())
        // The run block reports an unblocked failure only when this safe-call chain evaluates to
        // null.
        this.nativeLoader?.requestAD()
            ?: run {
                this.callback.onFailure(false)
            }
    }

    private fun requestSSP() {
        this.sspLoader?.release()
        this.sspLoader = LinearADLoader(context, this.getSspID(), placementType, CallbackSSPAD())
        // If this safe-call chain evaluates to null, the native stage is tried directly without
        // waiting for an SSP callback.
        this.sspLoader?.requestAD()
            ?: run {
                this.requestNative()
            }
    }

    /**
     * Callback for the first stage, where a failure can lead to the native fallback.
     */
    inner class CallbackSSPAD : ILinearADCallback {
        override fun onLoadSuccess(view: View) {
            LogTracer.i { "$TAG -> LinearADCoordinator -> ${placementType.name} -> SSP -> onLoadSuccess" }
            callback.oSuccess(view)
        }

        override fun onLoadFailed(isBlocked: Boolean) {
            LogTracer.i { "$TAG -> LinearADCoordinator -> ${placementType.name} -> SSP -> onLoadFailed -> Native -> requestLoad { isBlocked: $isBlocked }" }
            // fall back to the native ad unless the SSP ad was blocked
            if (isBlocked) callback.onFailure(isBlocked)
            else requestNative()
        }
    }

    /**
     * Callback for the last stage, so a failure here goes straight to the caller, whether blocked
     * or not.
     */
    inner class CallbackNativeAD : ILinearADCallback {
        override fun onLoadSuccess(view: View) {
            LogTracer.i { "$TAG -> LinearADCoordinator -> ${placementType.name} -> Native -> onLoadSuccess" }
            callback.oSuccess(view)
        }

        override fun onLoadFailed(isBlocked: Boolean) {
            LogTracer.i { "$TAG -> LinearADCoordinator -> ${placementType.name} -> Native -> onLoadFailed { isBlocked: $isBlocked }" }
            callback.onFailure(isBlocked)
        }
    }

    companion object {
        const val NAME = "LinearADCoordinator"
    }
}
