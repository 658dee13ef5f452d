package app.region.core.ui.listener

import android.content.Intent
import android.view.View
import com.selmerex.koreamapv2.ui.activity.ShareActivity

/**
 * The share screen's send button: hands the app's download link to the system share sheet.
 */
class ShareSendClickListener(private val activity: ShareActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}")
        activity.startActivity(Intent.createChooser(send, null))
    }
}
