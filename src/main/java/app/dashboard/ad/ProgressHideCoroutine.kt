/*
 * Hides the fragment's progress bar by both setting it GONE and calling hide().
 */
package app.dashboard.ad

import android.view.View
import com.selmerex.koreamapv2.renew.ui.main.fragment.NewSettingFragment

class ProgressHideCoroutine(
    private val fragment: NewSettingFragment
) {

    fun run() {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.progressBar.hide()
    }
}
