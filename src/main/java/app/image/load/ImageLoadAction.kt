package app.image.load

import com.bumptech.glide.Glide

/**
 * Runs the memory step before the disk step when both flags are set.
 */
class ImageLoadAction(val clearMemory: Boolean, val clearDisk: Boolean) : (Glide) -> Unit {
    override fun invoke(loadImage: Glide) {
        if (clearMemory) {
            loadImage.clearMemory()
        }

        if (clearDisk) {
            loadImage.clearDiskCache()
        }
    }
}
