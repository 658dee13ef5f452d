/*
 * Launches insertHistoryRetryCoroutine in the fragment's coroutine context, so a retry repeats the
 * same view-model insert call.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment
import kotlinx.coroutines.launch

internal class InsertHistoryRetryLauncher(private val fragment: NewHistoryEditGalleryFragment):(() -> Unit) {
    override fun invoke() {
        fragment.launch(fragment.coroutineContext) { insertHistoryRetryCoroutine(fragment) }
    }
}
