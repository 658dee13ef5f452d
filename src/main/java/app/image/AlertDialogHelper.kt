/*
 * Supplies the base helper with one themed dialog builder whose title is preset, so message and
 * button calls all accumulate on it.
 */
package app.image

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.selmerex.koreamapv2.R

class AlertDialogHelper(context: Context) : BaseAlertDialogHelper() {

    /**
     * Built on first access; every later call reuses this same instance.
     */
    val builder: AlertDialog.Builder by lazy {
        AlertDialog
            .Builder(context, R.style.AppTheme_Dialog)
            .setTitle(com.mobon.sdk.R.string.app_name)
    }
    override fun createBuilder(): AlertDialog.Builder = builder

    fun setMessageRes(messageRes: Int): AlertDialog.Builder = createBuilder().setMessage(messageRes)

    fun setMessage(message: String): AlertDialog.Builder = createBuilder().setMessage(message)
}
