/*
 * Fetches the terms from the activity's repository and loads their string form into the web view.
 */
package app.misc

import com.selmerex.koreamapv2.renew.ui.custom.NewTermsActivity

class TermsLoader(private val activity: NewTermsActivity) {
    suspend fun load() {
        val url = activity.userRepository.getTerms().toString()
        activity.binding.mWebView.loadUrl(url)
    }
}
