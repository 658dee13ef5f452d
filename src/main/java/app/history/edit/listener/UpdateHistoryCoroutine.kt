/*
 * Suspends while the fragment's view model performs its history update.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment

internal suspend fun updateHistoryCoroutine(fragment: NewHistoryEditGalleryFragment) {
    fragment.viewModel.updateHistory()
}
