/*
 * No-argument callback that turns off the write screen's loading state with showLoading(false).
 */
package app.ui.listener

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class ResetHistoryWriteAction(private val activity: HistoryWriteActivity) : () -> Unit {

    override fun invoke() {
        activity.showLoading(false)
    }

}
