/*
 * Updates the detail activity's page counter text each time the pager reports a newly selected
 * page.
 */
package app.history.listeners

import android.annotation.SuppressLint
import androidx.viewpager2.widget.ViewPager2
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryDetailActivity

@SuppressLint("SetTextI18n")
internal class HistoryDetailPageListener(private val activity: NewHistoryDetailActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Position is zero-based, so position 0 with 5 items shows "1/5".
        activity.binding.showPagerView.text = (position + 1).toString() +
            "/" +
            activity.adapter.itemCount
    }
}
