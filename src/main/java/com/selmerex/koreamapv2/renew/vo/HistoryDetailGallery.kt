/*
 * Pairs a single image Uri with the IListable marker for list display.
 */
package com.selmerex.koreamapv2.renew.vo

import android.net.Uri

data class HistoryDetailGallery(
    val uri: Uri
): IListable
