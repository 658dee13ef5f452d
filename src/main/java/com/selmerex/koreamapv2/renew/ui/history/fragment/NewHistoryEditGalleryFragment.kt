/*
 * Shows the gallery step of the history edit flow as a three-column grid of images. loadData fills
 * the adapter from the shared view model's images. openImagePicker launches the system document
 * picker with request code 601. onActivityResult handles that code, decoding each picked image off
 * the main thread before adding it to the adapter.
 */
package com.selmerex.koreamapv2.renew.ui.history.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel
import com.selmerex.koreamapv2.renew.vo.HistoryGallery
import app.databinding.FragmentNewHistoryEditGalleryBinding
import app.history.adapter.HistoryGalleryAdapter
import app.history.edit.listener.GalleryRewardClickListener
import app.history.edit.listener.GallerySubmitClickListener
import app.region.ui.action.BindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewHistoryEditGalleryFragment : BindingFragment<FragmentNewHistoryEditGalleryBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Returns null if the resolver gives no descriptor or BitmapFactory cannot decode the
         * content.
         */
        fun loadBitmap(fragment: NewHistoryEditGalleryFragment, uri: Uri): Bitmap? {
            val descriptor = fragment.requireContext().contentResolver.openFileDescriptor(uri, "r")
            val bitmap = BitmapFactory.decodeFileDescriptor(descriptor?.fileDescriptor)
            // Closed only after decoding, because the decoder reads through the descriptor.
            descriptor?.close()
            return bitmap
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_new_history_edit_gallery

    val adapter: HistoryGalleryAdapter by lazy { HistoryGalleryAdapter() }
    // Shared with the hosting activity
    val viewModel: NewHistoryEditViewModel by sharedViewModel()

    override fun loadData() {
        binding.addButton.setOnClickListener(GalleryRewardClickListener(this))
        binding.sendButton.setOnClickListener(GallerySubmitClickListener(this))

        binding.userRecycler.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@NewHistoryEditGalleryFragment.adapter
        }

        // Falls back to an empty list when there is no history data or no image list.
        adapter.addItems(viewModel.historyData.value?.images ?: arrayListOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 601 ties this branch to the request code used in openImagePicker, and a cancelled pick
        // or empty result is ignored.
        if (requestCode == 601 && resultCode == Activity.RESULT_OK && data != null) {
            // A multi-select result arrives in clipData, while a single pick arrives only in
            // data.data.
            if (data.clipData != null) {
                val clipData = data.clipData
                if (clipData != null) {
                    launch(coroutineContext) {
                        val galleryImages = ArrayList<HistoryGallery>()
                        // Images are decoded one after another, and any that fail to decode are
                        // skipped. For example, picking 3 images where 1 cannot be read adds 2.
                        for (index in 0 until clipData.itemCount) {
                            val imageUri = clipData.getItemAt(index).uri
                            // Decoding runs on Dispatchers.IO so file reads do not block the main
                            // thread, and the result returns to the launching context.
                            val bitmap = withContext(Dispatchers.IO) { loadBitmap(this@NewHistoryEditGalleryFragment, imageUri) }
                            if (bitmap != null) {
                                val newImage = HistoryGallery(imageUri, false, bitmap)
                                galleryImages.add(newImage)
                            }
                        }

                        // The images are added in one batch after all are decoded, in pick order.
                        adapter.addItems(galleryImages)
                    }
                }
            }

            else {
                data.data?.let {
                    launch(coroutineContext) {
                        val bitmap = withContext(Dispatchers.IO) { loadBitmap(this@NewHistoryEditGalleryFragment, it) }
                        if (bitmap != null) {
                            val newImage = HistoryGallery(it, false, bitmap)
                            // The image is appended and reported at the last index. If the adapter
                            // held 4 items, the new one sits at index 4 and notifyItemInserted(4)
                            // is called.
                            adapter.items.add(newImage)
                            adapter.notifyItemInserted(adapter.items.size - 1)
                        }
                    }
                }
            }
        }
    }

    fun openImagePicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // Lets the picker return several images at once, which is the clipData case above.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            startActivityForResult(this, 601)
        }
    }
}
