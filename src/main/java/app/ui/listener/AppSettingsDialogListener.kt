/*
 * Dismisses the dialog and opens the system's app details settings screen for this app, which it
 * addresses with a package: URI built from the activity's package name.
 */
package app.ui.listener

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

internal class AppSettingsDialogListener(
    val activity: HistoryWriteActivity
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:${activity.packageName}"))
        activity.startActivity(intent)
    }
}
