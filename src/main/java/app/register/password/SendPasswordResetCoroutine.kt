package app.register.password

import android.widget.Toast
import app.databinding.ToolbarButtonBinding
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.register.activity.FindPasswordActivity
import f.k.b.d.a.u.a
import f.k.b.d.g.f.y0
import f.k.b.d.l.k_2
import f.k.d.l.n.a.a1
import f.k.d.l.n.a.f0
import f.k.d.l.n.a.g_2
import kotlinx.coroutines.CoroutineScope

class SendPasswordResetCoroutine(private val activity: FindPasswordActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val binding = activity.binding as ToolbarButtonBinding
        val inputEmail = binding.inputLayout.editText?.text.toString()

        if (inputEmail.isEmpty()) {
            FindPasswordActivity.showToast(
                activity,
                R.string.find_password_activity_message_empty_email
            )
        } else {
            val instance = FirebaseAuth.getInstance()
            a.h(inputEmail)
            a.h(inputEmail)

            // 비밀번호 재설정 요청 유형의 설정
            val settings = ActionCodeSettings(ActionCodeSettings.a(null))
            val requestType = y0.PASSWORD_RESET
            settings.i = requestType.w()

            val authApi = instance.e
            val app = instance.a
            val tenantId = instance.h
            settings.i = requestType.w()

            val request: a1 = f0(inputEmail, settings, tenantId, "sendPasswordResetEmail")
            request.a(app)

            val task = authApi.d(request).n(g_2(authApi, request))
            task.k(k_2.a) {
                Toast.makeText(
                    activity,
                    R.string.find_password_activity_message_success_send,
                    Toast.LENGTH_SHORT
                ).show()
            }
            task.h(k_2.a) {
                Toast.makeText(
                    activity,
                    R.string.find_password_activity_message_not_found_email,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
