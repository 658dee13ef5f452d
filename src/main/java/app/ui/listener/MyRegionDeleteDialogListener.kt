/*
 * Confirm action for removing a visited region. The view model deletes the region by its code, the
 * row at the stored position is removed from the list, and the activity's result is set.
 */
package app.ui.listener

import android.content.DialogInterface
import app.history.adapter2.VisitedRegionAdapter
import app.history.model.MyVisitedRegion
import com.selmerex.koreamapv2.ui.activity.MyVisitedRegionActivity

internal class MyRegionDeleteDialogListener(
    private val region: MyVisitedRegion,
    private val activity: MyVisitedRegionActivity,
    private val position: Int
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val regionCode = region.code
        activity.viewModel.deleteRegion(regionCode)
        val adapter = activity.recyclerAdapter as VisitedRegionAdapter
        adapter.removeItem(position)
        // -1 is Activity.RESULT_OK, which the launching screen receives when this one finishes.
        activity.setResult(-1)
    }
}
