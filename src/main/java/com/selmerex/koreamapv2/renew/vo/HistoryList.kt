/*
 * A listable history entry with its key, text fields, date string, image strings and region.
 */
package com.selmerex.koreamapv2.renew.vo

data class HistoryList(
    var historyKey: String,
    var title: String,
    var memo: String,
    var date: String,
    var images: List<String>,
    val region: Region
) : IListable {
    /**
     * The region as a code and name pair, both required.
     */
    data class Region(
        val regionCode: String,
        val regionName: String
    )
}
