/*
 * Opens the history write screen for the item at the given position. PutHistoryWriteExtra fills
 * the intent, and the screen is started for a result with request code 4564.
 */
package app.ui.listener

import android.content.Intent
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity
import com.selmerex.koreamapv2.ui.activity.HistoryWriteActivity

class OpenHistoryWriteAction(private val activity: HistoryListActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        Intent(activity, HistoryWriteActivity::class.java)
            .apply(PutHistoryWriteExtra(activity, position))
            .run { activity.startActivityForResult(this, 4564, null) }
    }

}
