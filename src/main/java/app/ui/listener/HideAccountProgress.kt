/*
 * No-argument callback that calls the account screen's postToUiThread with false.
 */
package app.ui.listener

import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity

class HideAccountProgress(private val activity: AccountAndAppInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.postToUiThread(false)
    }

}
