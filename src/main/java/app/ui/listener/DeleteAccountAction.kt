/*
 * Runs after the account is deleted: it calls the activity's postToUiThread with false, then signs
 * the current user out of Firebase Auth.
 */
package app.ui.listener

import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.ui.activity.AccountAndAppInfoActivity

class DeleteAccountAction(private val activity: AccountAndAppInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.postToUiThread(false)
        FirebaseAuth.getInstance().signOut()
    }

}
