/*
 * Confirm action for deleting a history row. VisibilityRunnable first runs on the UI thread with
 * true. The view model then deletes the row's history by key, receiving HistoryDeleteCallback for
 * this row and HistoryListUpdateAction, which runs VisibilityRunnable again with false.
 */
package app.ui.listener

import android.content.DialogInterface
import app.history.adapter2.HistoryListAdapter
import app.history.model.History
import app.ui.base.VisibilityRunnable
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

internal class HistoryListDeleteDialogListener(
    private val activity: HistoryListActivity,
    private val adapter: HistoryListAdapter,
    private val position: Int
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.runOnUiThread(
            VisibilityRunnable(activity, true)
        )
        // The key is read from the adapter when the button is pressed, and HistoryDeleteCallback
        // later removes the row by the same stored position.
        activity.viewModel.deleteHistory(
            (adapter.getItem(position) as History).historyKey,
            HistoryDeleteCallback(
                activity,
                position
            ),
            HistoryListUpdateAction(activity)
        )
    }
}
