/*
 * Configures an AlertDialog builder for account withdrawal, with a message, an agree button and a
 * cancel button that only dismisses the dialog. Agreeing launches a coroutine in the activity's
 * scope that deletes the user through the view model, logs a WITHDRAWAL_USER analytics event with
 * the user ID, and then logs out. Any exception thrown in that coroutine reaches
 * LogoutExceptionHandler, which shows a toast and, for the recent-login case, also logs out.
 */
package app.myinfo.actions

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class WithdrawalDialogSetup(
    private val activity: MyInfoActivity,
    private val viewModel: NewMyInfoViewModel
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(R.string.dialog_message_my_info_withdrawal)
                .setPositiveButton(R.string.dialog_agree_my_info_withdrawal) { _, _ ->
                    activity.launch(LogoutExceptionHandler(activity, viewModel) + activity.coroutineContext) {
                        viewModel.deleteUser()

                        // This is reached only if deleteUser returns without throwing, so a failed
                        // deletion logs no event and skips the logout below.
                        FirebaseAnalytics.getInstance(activity).logEvent(
                                "WITHDRAWAL_USER",
                                bundleOf("user_id" to activity.regionViewModel.userId)
                        )

                        viewModel.clickLogout()
                    }
                }
                .setNegativeButton(R.string.dialog_cancel) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
    }

    private class LogoutExceptionHandler(
            private val activity: MyInfoActivity,
            private val viewModel: NewMyInfoViewModel
    ) : CoroutineExceptionHandler, kotlin.coroutines.AbstractCoroutineContextElement(
            CoroutineExceptionHandler
    ) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // FirebaseAuthRecentLoginRequiredException triggers a re-login toast, then logout; other errors show a failure toast.
            when(exception) {
                is FirebaseAuthRecentLoginRequiredException -> {
                    Toast.makeText(activity, "회원탈퇴 진행을 위해 다시 한 번 로그인 해주세요.", Toast.LENGTH_SHORT).show()
                    viewModel.clickLogout()
                }
                else -> {
                    Toast.makeText(activity, "회원탈퇴에 실패했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
