/*
 * Updates the history list after a delete: it removes the row at the captured position and shows a
 * confirmation snackbar. After 300 ms it sets the banner according to whether the list is now
 * empty.
 */
package app.ui.listener

import android.os.Handler
import app.history.adapter2.HistoryListAdapter
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

internal class HistoryDeleteCallback(
    private val activity: HistoryListActivity,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(historyKey: String) {
        (activity.recyclerAdapter as HistoryListAdapter).removeItem(position)
        activity.showSnackbar(R.string.message_delete_apply)
        // Handler() binds to the current thread's looper, so this must run on a thread that has
        // one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({
            activity.showBanner((activity.recyclerAdapter as HistoryListAdapter).items.isEmpty())
        }, 300L)
    }
}
