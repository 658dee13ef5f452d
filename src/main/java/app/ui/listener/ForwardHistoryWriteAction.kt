/*
 * Callback that receives a History and passes it to the write activity's finishWithResult.
 */
package app.ui.listener

import app.history.model.History
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class ForwardHistoryWriteAction(private val activity: HistoryWriteActivity) : (History) -> Unit {

    override fun invoke(history: History) {
        activity.finishWithResult(history)
    }

}
