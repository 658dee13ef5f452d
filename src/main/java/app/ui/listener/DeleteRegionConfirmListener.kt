/*
 * Looks up the visited region at the given position and asks in a styled dialog whether to delete
 * it. Delete passes the region, activity and position to MyRegionDeleteDialogListener, and cancel
 * uses the shared no-op callback.
 */
package app.ui.listener

import app.history.model.MyVisitedRegion
import app.history.adapter2.VisitedRegionAdapter
import app.image.AlertDialogHelper
import app.util.AppUtils
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.MyVisitedRegionActivity

class DeleteRegionConfirmListener(private val activity: MyVisitedRegionActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Throws ClassCastException if the adapter is not a VisitedRegionAdapter or if the item is
        // not a MyVisitedRegion.
        val region = (activity.recyclerAdapter as VisitedRegionAdapter).items[position] as MyVisitedRegion
        val activity = activity
        val helper = AlertDialogHelper(activity)
        // The title is sido, then @, then name: sido A and name B give the title A@B.
        helper.builder.setTitle("${region.sido}@${region.name}")
        helper.setMessageRes(R.string.dialog_message_delete_region)
        helper.positiveButton(R.string.delete, MyRegionDeleteDialogListener(region, activity, position))
        helper.negativeButton(com.igaworks.ssp.R.string.cancel, NoOpDialogClickListener)
        AppUtils.styleAlertDialog(helper.createDialog())
    }

}
