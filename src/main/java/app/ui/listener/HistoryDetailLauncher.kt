/*
 * Opens the detail screen for a tapped history row. An intent to HistoryDetailActivity gets the
 * row's key from HistoryDetailKeyPutter and is then started.
 */
package app.ui.listener

import android.content.Intent
import app.history.adapter2.HistoryListAdapter
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity
import com.selmerex.koreamapv2.ui.activity.HistoryListActivity

internal class HistoryDetailLauncher(
    private val activity: HistoryListActivity,
    private val adapter: HistoryListAdapter
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val putter = HistoryDetailKeyPutter(
            adapter,
            position
        )
        val intent = Intent(
            activity,
            HistoryDetailActivity::class.java
        )
        putter(intent)
        // A negative request code means no result is delivered back, so this behaves like a plain
        // startActivity.
        activity.startActivityForResult(intent, -1, null)
    }
}
