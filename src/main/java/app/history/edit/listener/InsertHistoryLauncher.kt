/*
 * Starts a coroutine in the fragment's own coroutine context that inserts the history entry
 * through insertHistoryCoroutine.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment
import kotlinx.coroutines.launch

internal class InsertHistoryLauncher(private val fragment: NewHistoryEditGalleryFragment):(() -> Unit) {
    override fun invoke() {
        fragment.launch(fragment.coroutineContext) { insertHistoryCoroutine(fragment) }
    }
}
