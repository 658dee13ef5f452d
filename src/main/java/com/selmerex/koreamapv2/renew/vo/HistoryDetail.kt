/*
 * Read-only detail of one history entry, where only userId may be null and gallery holds
 * HistoryDetailGallery items.
 */
package com.selmerex.koreamapv2.renew.vo

data class HistoryDetail(
    val key: String,
    val title: String,
    val memo: String,
    val sido: String,
    val date: String,
    val userId: String?,
    val selectColor: String,
    val gallery: List<HistoryDetailGallery>
)
