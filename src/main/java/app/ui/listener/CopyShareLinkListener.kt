/*
 * Once a short dynamic link has been built, copies it to the system clipboard as plain text and
 * then shows a success toast on the detail screen.
 */
package app.ui.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity

class CopyShareLinkListener(private val activity: HistoryDetailActivity) : OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(result: ShortDynamicLink) {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE)
        // If shortLink is null, null is passed as the clip text instead of failing here.
        val clip = ClipData.newPlainText("Copied Text", result.shortLink?.toString())
        (cm as ClipboardManager).primaryClip = clip
        activity.showToast2(R.string.message_success_copy_share_link)
    }

}
