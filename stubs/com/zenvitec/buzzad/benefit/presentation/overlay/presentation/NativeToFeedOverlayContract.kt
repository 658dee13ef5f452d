// Stand-in for the rewards SDK: the overlay's presenter and view contract.
package com.zenvitec.buzzad.benefit.presentation.overlay.presentation

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

interface NativeToFeedOverlayContract {
    interface Presenter {
        fun canUseNativeToFeedOverlay(nativeAd: NativeAd?): Boolean
        fun clear()
        fun onViewClick()
        fun setView(view: View)
        fun updateBaseRewardAmount()
    }

    interface View {
        fun hide()
        fun navigateToFeed()
        fun showWithBaseReward(amount: Int)
    }
}
