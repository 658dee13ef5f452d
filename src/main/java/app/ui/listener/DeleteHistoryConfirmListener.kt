/*
 * Given a list position, builds and shows a styled confirmation dialog for deleting a history
 * entry. The delete button hands the activity, adapter and position to
 * HistoryListDeleteDialogListener, and no handler is set here for cancel.
 */
package app.ui.listener

import app.history.adapter2.HistoryListAdapter
import app.image.AlertDialogHelper
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

class DeleteHistoryConfirmListener(private val activity: HistoryListActivity, private val adapter: HistoryListAdapter) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        val activity = activity
        val adapter = adapter
        val helper = AlertDialogHelper(activity)
        helper.setMessageRes(R.string.message_delete_history)
        // The position is captured when the dialog opens, so it must still point at the same
        // adapter item when delete is pressed.
        helper.positiveButton(R.string.delete, HistoryListDeleteDialogListener(activity, adapter, position))
        helper.negativeButton(com.igaworks.ssp.R.string.cancel)
        AppUtils.styleAlertDialog(helper.createDialog())
    }

}
