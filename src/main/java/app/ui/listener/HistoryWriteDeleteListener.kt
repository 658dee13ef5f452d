/*
 * Confirm action on the history write screen that removes the item at the stored position from its
 * HistoryEditAdapter.
 */
package app.ui.listener

import android.content.DialogInterface
import app.history.adapter2.HistoryEditAdapter
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class HistoryWriteDeleteListener(val activity: HistoryWriteActivity, val position: Int) :
    (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        (activity.recyclerAdapter as HistoryEditAdapter).removeItem(position)
    }
}
