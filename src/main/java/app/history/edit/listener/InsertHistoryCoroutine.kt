/*
 * Suspends until the fragment's view model has run its history insert.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment

internal suspend fun insertHistoryCoroutine(fragment: NewHistoryEditGalleryFragment) {
    fragment.viewModel.insertHistory()
}
