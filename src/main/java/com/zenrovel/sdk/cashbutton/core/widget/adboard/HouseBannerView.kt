package com.zenrovel.sdk.cashbutton.core.widget.adboard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zenrovel.sdk.cashbutton.core.AppConstants

/**
 * The SDK's own banner that fills an ad slot without an ad, advertising one of the SDK's menus.
 */
class HouseBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    enum class HouseBannerType { BANKING }

    fun load(type: HouseBannerType) {
        text = when (type) {
            HouseBannerType.BANKING -> "${AppConstants.Setting.AppInfo.currencyName} → 계좌 이체"
        }
    }
}
