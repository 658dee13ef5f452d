package app.login.listener

import com.facebook.login.n_2
import com.google.firebase.auth.FacebookAuthCredential
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import f.i.g_2
import f.i.i_2

/**
 * Facebook login callback. Only success events are handled; errors and cancellations are ignored.
 *
 * @param activity The activity from which the user is logging in from.
 */
class FacebookLoginCallback(val activity: NewLoginActivity) : g_2<n_2> {
    /**
     * Processes the result of logging in using Facebook.
     * When an access token is present, signs in to Firebase with a credential built from it.
     *
     * @param result The result of logging in using Facebook.
     */
    override fun onSuccess(result: n_2?) {
        // A null result or a missing access token skips sign-in without any feedback to the user.
        result?.a?.let {
            val credential = FacebookAuthCredential(it.token)
            // Failures of the Firebase sign-in task are passed to LoginTaskErrorListener for this
            // activity.
            activity.auth.signInWithCredential(credential).c(activity, LoginTaskErrorListener(activity))
        }
    }

    override fun a(error: i_2?) = Unit

    override fun onCancel() = Unit
}
