/*
 * Hides the write screen's loading state by calling showLoading(false) when invoked.
 */
package app.ui.listener

import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class ClearHistoryWriteAction(private val activity: HistoryWriteActivity) : () -> Unit {

    override fun invoke() {
        activity.showLoading(false)
    }

}
