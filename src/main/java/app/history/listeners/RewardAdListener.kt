/*
 * Reacts to a rewarded ad: earning the reward sets a view-model flag, and closing the ad reloads
 * the interstitial and runs the callback only when that flag is set.
 */
package app.history.listeners

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback

internal class RewardAdListener(private val activity: NewHistoryEditActivity,val callback:() -> Unit): RewardedAdCallback() {
    override fun onRewardedAdClosed() {
        // The reload happens on every close, rewarded or not.
        NewHistoryEditActivity.loadInterstitialAd(activity)
        if (activity.viewModel.isShowRewardADValue()) { callback() }
    }

    /**
     * The flag set here is what lets a later onRewardedAdClosed() run the callback.
     */
    override fun onUserEarnedReward(p0: RewardItem) {
        activity.viewModel.setIsShowRewardAD(true)
    }
}
