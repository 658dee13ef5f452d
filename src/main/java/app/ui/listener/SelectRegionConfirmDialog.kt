/*
 * Asks the user to confirm the chosen region in a styled dialog, and on confirm hands the region
 * to SelectRegionResultAction. The message is built from a string template.
 */
package app.ui.listener

import app.history.model.SelectRegion
import app.image.AlertDialogHelper
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.SelectRegionActivity

class SelectRegionConfirmDialog(private val activity: SelectRegionActivity) : (SelectRegion) -> Unit {

    override fun invoke(data: SelectRegion) {
        val activity = activity
        AlertDialogHelper(activity).apply {
            val message =
                String.format(activity.getString(R.string.message_select_region_question), "${data.sido}@${data.name}")
            setMessage(message)
            builder.setTitle(com.mobon.sdk.R.string.app_name)
            negativeButton(com.igaworks.ssp.R.string.cancel)
            positiveButton(R.string.confirm, SelectRegionResultAction(activity, data))
            AppUtils.styleAlertDialog(createDialog())
        }
    }

}
