package com.selmerex.koreamapv2

import android.app.Application
import app.di.AppModules
import app.region.loader.RegionLoadTask
import com.facebook.FacebookSdk
import com.mobon.sdk.MobonSDK
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin, loads the region list into RegionCache and initialises the SDKs.
 * The companion holds the process-wide ad and purchase flags the screens read.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@App)
            modules(AppModules.viewModelModule, AppModules.dataModule)
        }
        RegionLoadTask(this).execute()
        FacebookSdk.sdkInitialize(this)
        mobonSdk = MobonSDK(this)
        CashButtonConfig.initializer(this)
    }

    companion object {
        @JvmStatic
        var instance: App? = null

        /** Whether ads are shown; the user's is_show_ad / is_admin_show_ad sets it at start. */
        @JvmStatic
        var isShowAd: Boolean = true

        @JvmStatic
        var adsEnabled: Boolean
            get() = isShowAd
            set(value) { isShowAd = value }

        @JvmStatic
        @set:JvmName("setShowAdFlag")
        var showAd: Boolean
            get() = isShowAd
            set(value) { isShowAd = value }

        @JvmStatic
        var interstitialCount: Int = 0

        @JvmStatic
        var interstitialEnabled: Boolean = false

        @JvmStatic
        var isPurchased: Boolean = false

        @JvmStatic
        var isSubscribed: Boolean = false

        /** Mobon ad SDK handle, set at start; while it is null no Mobon ad is requested. */
        @JvmStatic
        var mobonSdk: MobonSDK? = null
    }
}
