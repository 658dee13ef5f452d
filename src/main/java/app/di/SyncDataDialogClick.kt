/*
 * Dialog callback that sends a feedback email through AppUtils with a fixed subject line.
 */
package app.di

import android.content.DialogInterface
import app.util.AppUtils
import com.selmerex.koreamapv2.MainActivity

class SyncDataDialogClick(private val activity: MainActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // run executes only when the email is non-null; with no email the click does nothing.
        activity.viewModel.email?.run {
            AppUtils.sendFeedbackEmail(activity, this, "[사용자문의] 청원/청주 데이터 동기화")
        }
    }
}
