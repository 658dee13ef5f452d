/*
 * Supplies the feed with ad rows inflated from the native banner layout and bound through
 * ZenviTecBenefitHelper.viewBind.
 */
package com.zenrovel.sdk.cashbutton.ui.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper
import com.zenvitec.buzzad.benefit.presentation.feed.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/** The ad rows of the news feed, laid out and bound like the SDK's native banner. */
class FeedCustomAdsAdapterForJava : AdsAdapter {
    /**
     * attachToRoot is false, so the feed adds the row to its parent itself; the parent only
     * supplies layout params here.
     */
    override fun onCreateView(context: Context, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(R.layout.avtcb_ly_component_banner_native_ad, parent, false)

    override fun onBindView(context: Context, view: View, nativeAd: NativeAd) {
        // The ad is bound into the avt_cp_cbna_ly_native view inside the inflated row, so that ID
        // must exist in the layout.
        ZenviTecBenefitHelper.viewBind(context, view.findViewById(R.id.avt_cp_cbna_ly_native), nativeAd, null)
    }
}
