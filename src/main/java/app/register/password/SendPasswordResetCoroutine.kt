/*
 * Reads the email typed on the find-password screen and asks Firebase Authentication to send a
 * password reset email to that address, reporting the outcome with a toast. An empty field is
 * rejected on the device with a message, and no request is made. Otherwise the call returns as
 * soon as the success and failure listeners are attached, without waiting for the task. The result
 * toast appears later on the main thread, once the task settles.
 */
package app.register.password

import android.widget.Toast
import app.databinding.ActivityFindPasswordBinding
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.CoroutineScope

class SendPasswordResetCoroutine(private val activity: FindPasswordActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val binding = activity.binding as ActivityFindPasswordBinding
        val inputEmail = binding.inputLayout.editText?.text.toString()

        if (inputEmail.isEmpty()) {
            FindPasswordActivity.showToast(
                activity,
                R.string.find_password_activity_message_empty_email
            )
        } else {
            val instance = FirebaseAuth.getInstance()
            val task = instance.sendPasswordResetEmail(inputEmail)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                Toast.makeText(
                    activity,
                    R.string.find_password_activity_message_success_send,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Any failure of the task shows the not-found message, whatever its cause.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                Toast.makeText(
                    activity,
                    R.string.find_password_activity_message_not_found_email,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
