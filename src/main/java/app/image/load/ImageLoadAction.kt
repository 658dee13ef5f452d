package app.image.load

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

/**
 * Starts the memory step before the disk step when both flags are set.
 */
class ImageLoadAction(val clearMemory: Boolean, val clearDisk: Boolean) : (Glide) -> Unit {
    override fun invoke(loadImage: Glide) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        if (clearMemory) {
            if (onMain) loadImage.clearMemory() else Handler(Looper.getMainLooper()).post { loadImage.clearMemory() }
        }

        if (clearDisk) {
            if (onMain) Thread { loadImage.clearDiskCache() }.start() else loadImage.clearDiskCache()
        }
    }
}
