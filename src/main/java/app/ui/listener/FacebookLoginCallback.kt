/*
 * Bridges a Facebook login result into Firebase sign-in. The Facebook access token becomes a
 * Firebase credential, which is signed in through the activity's auth. Completion and failure are
 * reported to separate listeners.
 */
package app.ui.listener

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.selmerex.koreamapv2.ui.activity.LoginActivity

internal class FacebookLoginCallback(
    private val activity: LoginActivity
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult?) {
        // The loading state is set before the null checks, and with a null result or token no
        // sign-in is started.
        activity.showLoading()

        if (result != null) {
            val token = result.accessToken
            if (token != null) {
                val credential = FacebookAuthProvider.getCredential(token.token)
                val task = activity.auth.signInWithCredential(credential)
                // This completion listener is tied to the activity, so the Task API drops it when
                // the activity stops.
                task.addOnCompleteListener(activity, LoginErrorMessageHandler(activity))
                task.addOnFailureListener(LoginFailureListener(activity))
            }
        }
    }

    /**
     * Cancellation and Facebook errors are both ignored.
     */
    override fun onCancel() {}

    override fun onError(error: FacebookException?) {}
}
