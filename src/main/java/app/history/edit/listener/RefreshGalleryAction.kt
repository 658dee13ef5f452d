/*
 * Acts as a no-argument callback that opens the fragment's image picker again.
 */
package app.history.edit.listener

import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditGalleryFragment

internal class RefreshGalleryAction(private val fragment: NewHistoryEditGalleryFragment) : (() -> Unit) {
    override fun invoke() = fragment.openImagePicker()
}
