/*
 * Inherits ADLoaderBase unchanged: requestAD reports the base's no-ad error code to onFailed, and
 * show, release, pause and resume do nothing.
 */
package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.interstitial

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.ADLoaderBase
import com.zenrovel.sdk.cashbutton.core.advertise.queue.loader.IADLoaderCallback

internal class InterstitialBackfillLoader(activity: Activity, placementID: String, adCallback: IADLoaderCallback) :
    ADLoaderBase(activity, placementID, adCallback)
