/*
 * Click listener that copies the MainActivity view model's email to the system clipboard as plain
 * text, then shows a success toast.
 */
package app.di

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.selmerex.koreamapv2.MainActivity
import com.selmerex.koreamapv2.R

class CopyTextClickListener(private val activity: MainActivity) : View.OnClickListener {


    override fun onClick(view: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The email is read at click time, so the clip holds whatever value the view model has
        // then; "Copied Text" is only the clip's label.
        val clip = ClipData.newPlainText("Copied Text", activity.viewModel.email)
        clipboard.setPrimaryClip(clip)
        activity.showToast2(R.string.message_copy_success)
    }
}
