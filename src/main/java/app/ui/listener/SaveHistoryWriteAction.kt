/*
 * Callback that takes a saved History and passes it to the write activity's finishWithResult.
 */
package app.ui.listener

import app.history.model.History
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class SaveHistoryWriteAction(private val activity: HistoryWriteActivity) : (History) -> Unit {

    override fun invoke(history: History) {
        activity.finishWithResult(history)
    }

}
