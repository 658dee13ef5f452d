package app.ui.listener

import app.util.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity

class HistoryDetailAdListener(private val activity: HistoryDetailActivity) : AdListener() {
    /**
     * Reloads the ad first, then deletes only when the detail's user_id equals the uid of the current
     * user.
     */
    override fun onAdClosed() {
        if (activity.interstitialAd != null) {    //전면 광고 다시 로드
            AppUtils.loadTestInterstitial(activity.interstitialAd!!)
        }

        //////////////////// 광고 닫았을 때 삭제 동작 수행 ////////////////////
        val dbHistoryDetail: DBHistoryDetail? = activity.viewModel.dBHistoryDetail.value
        val isDelete = dbHistoryDetail?.user_id == FirebaseAuth.getInstance().currentUser?.uid
        if (isDelete)
            activity.createShareLink()
    }

    /**
     * A failed load also triggers a reload, but never a delete.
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
