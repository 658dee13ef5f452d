package app.login.listener

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity

/**
 * Facebook login callback. Only success events are handled; errors and cancellations are ignored.
 *
 * @param activity The activity from which the user is logging in from.
 */
class FacebookLoginCallback(val activity: NewLoginActivity) : FacebookCallback<LoginResult> {
    /**
     * Processes the result of logging in using Facebook.
     * When an access token is present, signs in to Firebase with a credential built from it.
     *
     * @param result The result of logging in using Facebook.
     */
    override fun onSuccess(result: LoginResult?) {
        // A null result or a missing access token skips sign-in without any feedback to the user.
        result?.accessToken?.let {
            val credential = FacebookAuthProvider.getCredential(it.token)
            // Failures of the Firebase sign-in task are passed to LoginTaskErrorListener for this
            // activity.
            activity.auth.signInWithCredential(credential).addOnCompleteListener(activity, LoginTaskErrorListener(activity))
        }
    }

    override fun onError(error: FacebookException?) = Unit

    override fun onCancel() = Unit
}
