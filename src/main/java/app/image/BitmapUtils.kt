/*
 * Loads a photo scaled down by powers of two until it fits the screen, turns it upright using its
 * EXIF orientation tag, and writes a JPEG copy into the activity's cache directory under a
 * timestamp name. The returned pair holds the bitmap and that cache path.
 */
package app.image

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    fun rotateAndSaveBitmap(activity: Activity, filePath: String) : Pair<Bitmap?, String?> {
        val opt = BitmapFactory.Options()
        // This first pass reads only the dimensions and allocates no pixels.
        opt.inJustDecodeBounds = true
        val srcPath = filePath
        val desPath = "${activity.cacheDir}/${System.currentTimeMillis()}.jpg"
        var src = BitmapFactory.decodeFile(srcPath, opt)
        var targetWidth = opt.outWidth
        var targetHeight = opt.outHeight
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels
        var inSampleSize = 1
        // Example: a 4000x3000 image on a 1080x1920 screen halves twice, to 1000x750, which gives
        // inSampleSize 4.
        while (maxWidth < targetWidth || maxHeight < targetHeight) {
            targetWidth /= 2
            targetHeight /= 2
            inSampleSize *= 2
        }
        opt.inSampleSize = inSampleSize
        opt.inJustDecodeBounds = false
        src = BitmapFactory.decodeFile(srcPath, opt)
        try {
            val exif = try {
                ExifInterface(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            val orientation : Int? = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Any other orientation value, including the mirrored ones or a missing EXIF, leaves
            // the image unrotated.
            val rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val matrix = Matrix()
            matrix.postRotate(rotationAngle.toFloat())
            // Rotating by 90 or 270 swaps the width and height of the result.
            val rotatedBitmap = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
            src = rotatedBitmap
            // Save the rotated bitmap to the cache file.
            try {
                val out = FileOutputStream(desPath)
                // Quality 100 keeps the highest JPEG quality at a larger file size.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: OutOfMemoryError) {
                // keep the rotated bitmap even though it could not be saved
            }
        }
        catch (e:OutOfMemoryError ) {
            // keep the unrotated bitmap
        }
        return Pair(src,desPath)
    }
}
