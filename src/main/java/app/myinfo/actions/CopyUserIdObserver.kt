/*
 * Whenever the observed Boolean changes, copies the userId from the activity's regionViewModel to
 * the system clipboard and shows a short confirmation toast; the emitted value itself is ignored.
 */
package app.myinfo.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.myinfo.activity.MyInfoActivity

/**
 * 사용자 ID를 클립보드에 복사하는 MyInfoActivity의 Observer
 *
 **/
class CopyUserIdObserver(
    private val activity: MyInfoActivity
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip, while its text is the userId read at the time of this
        // call.
        val clip = ClipData.newPlainText("Copied Text", activity.regionViewModel.userId)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(activity, R.string.my_info_activity_message_copy_user_id, Toast.LENGTH_SHORT).show()
    }
}
