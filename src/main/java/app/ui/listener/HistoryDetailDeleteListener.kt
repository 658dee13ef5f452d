package app.ui.listener

import android.content.DialogInterface
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity

internal class HistoryDetailDeleteListener(
    private val activity: HistoryDetailActivity
) : (DialogInterface) -> Unit {
    /**
     * Confirm action that starts deleting the history shown in activity.
     */
    override fun invoke(dialog: DialogInterface) {
        activity.createShareLink()
    }
}
