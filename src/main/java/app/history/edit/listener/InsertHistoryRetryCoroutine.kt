/*
 * Used by the retry launcher; performs the same view-model insert as insertHistoryCoroutine.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment

internal suspend fun insertHistoryRetryCoroutine(fragment: NewHistoryEditGalleryFragment) {
    fragment.viewModel.insertHistory()
}
