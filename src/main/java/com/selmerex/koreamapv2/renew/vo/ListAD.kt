package com.selmerex.koreamapv2.renew.vo

import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * Wraps a UnifiedNativeAd so it can sit among other IListable items.
 */
data class ListAD(
    val ad: UnifiedNativeAd
) : IListable
