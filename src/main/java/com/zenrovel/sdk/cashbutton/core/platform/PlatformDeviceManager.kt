package com.zenrovel.sdk.cashbutton.core.platform

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import java.util.concurrent.Executors

/**
 * Device facts the server wants with clicks: the network type and the advertising id.
 */
internal object PlatformDeviceManager {

    private val executor = Executors.newSingleThreadExecutor()

    /** "WIFI", "MOBILE" or "NONE". */
    val deviceConnectivityTypeName: String
        get() {
            val manager = CashButtonConfig.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                else -> "NONE"
            }
        }

    /**
     * Reads the advertising id off the main thread, keeps it in PrefRepository.Account.adid and
     * hands it to the callback on the main thread ("" when Google Play services can't give one).
     */
    fun requestDeviceADID(activity: Activity, callback: (String) -> Unit) {
        val context = activity.applicationContext
        executor.execute {
            val adid = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } catch (e: Exception) {
                LogTracer.e { "PlatformDeviceManager -> requestDeviceADID -> $e" }
                ""
            }
            Handler(Looper.getMainLooper()).post {
                PrefRepository.Account.adid = adid
                callback(adid)
            }
        }
    }
}
