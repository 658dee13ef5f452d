/*
 * Wraps a single Uri so it can be shown as a listable gallery item.
 */
package com.selmerex.koreamapv2.renew.vo

import android.net.Uri

data class CommonGallery(
    val uri: Uri
) : IListable
