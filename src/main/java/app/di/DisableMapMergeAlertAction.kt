/*
 * Dialog callback that writes false under the MAP_MERGE_ALERT_1 enum name in private shared
 * preferences.
 */
package app.di

import android.content.Context
import android.content.DialogInterface
import app.image.AlertType
import com.selmerex.koreamapv2.App

object DisableMapMergeAlertAction : (DialogInterface) -> Unit {

    override fun invoke(d: DialogInterface) {

        AlertType.MAP_MERGE_ALERT_1.let {

            // Every call in the chain is null-safe, so nothing is written when App.instance is
            // null; apply saves asynchronously.
            App.instance?.getSharedPreferences("example.korea.map.pref", Context.MODE_PRIVATE)?.edit()?.putBoolean(it.name, false)?.apply()

        }

    }

}
