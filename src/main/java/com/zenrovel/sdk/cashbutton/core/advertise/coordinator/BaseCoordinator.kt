package com.zenrovel.sdk.cashbutton.core.advertise.coordinator

/** An ad placement that loads, pauses, resumes and releases its ads. */
abstract class BaseCoordinator {
    protected val TAG: String get() = javaClass.simpleName
    abstract fun requestAD()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun release()
}
