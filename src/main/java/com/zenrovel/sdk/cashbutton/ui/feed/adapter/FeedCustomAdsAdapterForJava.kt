package com.zenrovel.sdk.cashbutton.ui.feed.adapter

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

/** The ad rows of the news feed, bound like the SDK's native banner. */
class FeedCustomAdsAdapterForJava {
    fun onBindView(context: Context, view: NativeAdView, nativeAd: NativeAd) {
        ZenviTecBenefitHelper.viewBind(context, view, nativeAd, null)
    }
}
