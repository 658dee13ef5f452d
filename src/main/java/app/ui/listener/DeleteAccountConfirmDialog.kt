/*
 * Dialog-confirm handler that calls postToUiThread(true) and then asks the view model to delete
 * the user. DeleteAccountAction is the first callback and HideAccountProgress the second, and both
 * end by calling postToUiThread(false).
 */
package app.ui.listener

import android.content.DialogInterface
import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity
import com.selmerex.koreamapv2.viewmodel.AccountAndAppInfoViewModel

class DeleteAccountConfirmDialog(private val activity: AccountAndAppInfoActivity) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        activity.postToUiThread(true)
        val viewModel: AccountAndAppInfoViewModel = activity.viewModel
        viewModel.deleteUser(DeleteAccountAction(activity),
            HideAccountProgress(activity))
    }

}
