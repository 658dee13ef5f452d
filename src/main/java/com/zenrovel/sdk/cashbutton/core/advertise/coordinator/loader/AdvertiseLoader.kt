package com.zenrovel.sdk.cashbutton.core.advertise.coordinator.loader

/** One ad request of a coordinator. */
interface AdvertiseLoader {
    fun requestAD()
    fun release()
    fun onPause()
    fun onResume()
}
