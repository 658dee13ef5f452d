package app.history.listeners

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity
import f.k.b.d.a.z.c

internal class RewardAdListener(private val activity: NewHistoryEditActivity,val callback:() -> Unit): c() {
    /**
     * Always loads the interstitial, but runs the callback only once the reward flag is set.
     */
    override fun a() {
        NewHistoryEditActivity.loadInterstitialAd(activity)
        if (activity.viewModel.isShowRewardAD()) { callback() }
    }

    /**
     * The flag set here is what lets a later a() run the callback.
     */
    override fun b(p0: f.k.b.d.a.z.a) {
        activity.viewModel.setIsShowRewardAD(true)
    }
}
