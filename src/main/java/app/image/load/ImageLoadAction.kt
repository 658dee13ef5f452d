package app.image.load

import f.g.a.s.f_2

/**
 * Runs the memory step before the disk step when both flags are set.
 */
class ImageLoadAction(val clearMemory: Boolean, val clearDisk: Boolean) : (f_2) -> Unit {
    override fun invoke(loadImage: f_2) {
        if (clearMemory) {
            loadImage.d()
        }

        if (clearDisk) {
            loadImage.c()
        }
    }
}
