/*
 * Handles a click on an image item in the write screen by showing a styled delete confirmation.
 * Confirming passes the clicked position to HistoryWriteDeleteListener, and the cancel button is
 * given no handler here.
 */
package app.ui.listener

import app.image.AlertDialogHelper
import app.ui.adapter.holder.ImageItemViewHolder
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class DeleteImageListener(private val activity: HistoryWriteActivity) : ImageItemViewHolder.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val activity = activity
        val helper = AlertDialogHelper(activity)
        helper.setMessageRes(R.string.message_delete_image)
        helper.negativeButton(com.igaworks.ssp.R.string.cancel)
        helper.positiveButton(R.string.delete, HistoryWriteDeleteListener(activity, position))
        AppUtils.styleAlertDialog(helper.createDialog())
    }

}
