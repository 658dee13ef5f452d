package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader

/** One ad request of a coordinator. */
abstract class AdvertiseLoader {
    abstract fun requestAD()
    abstract fun release()
    abstract fun onPause()
    abstract fun onResume()
}
