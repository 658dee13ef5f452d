/*
 * Runs VisibilityRunnable with false on the UI thread, the counterpart of the true call made
 * before a history delete.
 */
package app.ui.listener

import app.ui.base.VisibilityRunnable
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

internal class HistoryListUpdateAction(
    private val activity: HistoryListActivity
) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(
            VisibilityRunnable(
                activity,
                false
            )
        )
    }
}
