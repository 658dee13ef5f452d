/*
 * On each page change, sets the gallery title to a one-based counter. For example, position 2 of
 * five items shows 3/5.
 */
package app.gallery.pager

import androidx.viewpager2.widget.ViewPager2
import com.selmerex.koreamapv2.renew.ui.gallery.activity.GalleryActivity

class PageIndicatorListener(private val activity: GalleryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        activity.binding.tvPageTitle.text = "${position + 1}/${activity.adapter.itemCount}"
    }
}
