/*
 * No-argument callback that clears the write screen's loading state with showLoading(false).
 */
package app.ui.listener

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class HideHistoryWriteProgress(private val activity: HistoryWriteActivity) : () -> Unit {

    override fun invoke() {
        activity.showLoading(false)
    }

}
