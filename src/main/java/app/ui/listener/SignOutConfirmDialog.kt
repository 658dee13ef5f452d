/*
 * Shared dialog callback that signs the current user out of Firebase Auth and ignores the dialog.
 */
package app.ui.listener

import android.content.DialogInterface
import com.google.firebase.auth.FirebaseAuth

object SignOutConfirmDialog : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        FirebaseAuth.getInstance().signOut()
    }

}
