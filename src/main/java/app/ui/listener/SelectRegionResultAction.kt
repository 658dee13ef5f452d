/*
 * On dialog confirm, returns the chosen region under key_select_region with RESULT_OK and then
 * finishes the selection screen.
 */
package app.ui.listener

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.history.model.SelectRegion
import com.selmerex.koreamapv2.ui.activity.SelectRegionActivity

class SelectRegionResultAction(private val activity: SelectRegionActivity, private val region: SelectRegion) :
    (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        val region = region
        val intent = Intent().apply { putExtra("key_select_region", region) }
        activity.run {
            // The result must be set before finish() so that the calling activity receives it.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
