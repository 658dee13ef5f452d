package com.zenrovel.sdk.cashbutton.ui

/**
 * Reloads the popup ad that was showing when the screen came back.
 */
internal class PopupAdsDelayedTask(val parent: RegisterActivityResumeAction) : Runnable {
    override fun run() {
        parent.parent.binding.avtCpBasePopupAdsView.requestPopupAds(0)
    }
}
