package app.ui.listener

import app.util.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity

class HistoryDetailAdListener(private val activity: HistoryDetailActivity) : AdListener() {
    /**
     * Reloads the ad first, then creates the share link only when the detail's user_id equals the
     * uid of the current user (the share-link menu's ad; the favourite one is for other users'
     * entries).
     */
    override fun onAdClosed() {
        if (activity.interstitialAd != null) {    //전면 광고 다시 로드
            AppUtils.loadTestInterstitial(activity.interstitialAd!!)
        }

        //////////////////// 광고 닫았을 때 공유 링크 생성 ////////////////////
        val dbHistoryDetail: DBHistoryDetail? = activity.viewModel.dBHistoryDetail.value
        val isOwner = dbHistoryDetail?.user_id == FirebaseAuth.getInstance().currentUser?.uid
        if (isOwner)
            activity.createShareLink()
    }

    /**
     * A failed load also triggers a reload, but never a share link.
     */
    override fun onAdFailedToLoad(loadAdError: Int) {
        if (activity.interstitialAd != null) {    //전면 광고 다시 로드
            AppUtils.loadTestInterstitial(activity.interstitialAd!!)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
