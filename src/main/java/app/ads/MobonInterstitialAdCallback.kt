/*
 * Drives a Mobon interstitial dialog: a successful load shows it, a failed load moves
 * InterstitialLoader to its next provider, and closing it calls onNoAds. A click on the ad closes
 * the dialog.
 */
package app.ads

import com.mobon.sdk.InterstitialDialog
import com.mobon.sdk.Key
import com.mobon.sdk.callback.iMobonInterstitialAdCallback

class MobonInterstitialAdCallback(
    private val dialog: InterstitialDialog,
    private val owner: InterstitialLoader
) : iMobonInterstitialAdCallback {

    override fun onClickEvent(eventCode: Key.INTERSTITIAL_KEYCODE) {
        when (eventCode) {
            Key.INTERSTITIAL_KEYCODE.ADCLICK -> dialog.close()
            else -> {}
        }
    }

    override fun onClosed() {
        owner.onNoAds?.invoke()
    }

    override fun onLoadedAdInfo(result: Boolean, errorStr: String?) {
        if (result) {
            dialog.show()
        } else {
            owner.showNext()
        }
    }

    override fun onOpened() {
    }
}
