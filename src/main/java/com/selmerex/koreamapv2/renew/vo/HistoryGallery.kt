/*
 * Holds an image Uri with a changeable upload flag and an optional, default-null Bitmap.
 */
package com.selmerex.koreamapv2.renew.vo

import android.graphics.Bitmap
import android.net.Uri

data class HistoryGallery(
    val uri: Uri,
    var isUpload: Boolean,
    val bitmap: Bitmap? = null
)
