/*
 * Holds one history entry whose title, memo, date and images stay editable, while its region and
 * sido name are fixed.
 */
package com.selmerex.koreamapv2.renew.vo

data class AllHistoryList(
    var historyKey: String,
    var title: String,
    var memo: String,
    var date: String,
    var images: List<String>,
    val region: Region,
    val sidoName: String
) : IListable {
    data class Region(
        val regionCode: String,
        val regionName: String
    )
}
