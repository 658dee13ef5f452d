package app.ui.listener

import android.content.DialogInterface
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity

internal class HistoryDetailShareLinkListener(
    private val activity: HistoryDetailActivity
) : (DialogInterface) -> Unit {
    /**
     * Confirm action that creates the share link of the history shown in activity.
     */
    override fun invoke(dialog: DialogInterface) {
        activity.createShareLink()
    }
}
