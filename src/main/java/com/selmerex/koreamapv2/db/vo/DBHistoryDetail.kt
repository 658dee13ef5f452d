/*
 * Read-only history record that also carries user and region fields.
 */
package com.selmerex.koreamapv2.db.vo

import java.util.Date

data class DBHistoryDetail(
    val date: Date,
    val history_key: String,
    val images: List<String>,
    val memo: String,
    val region_code: String,
    val region_name: String,
    val title: String,
    val user_id: String
) {
    /**
     * No-arg form: current time, empty image list, empty strings.
     */
    constructor(): this(Date(),"", arrayListOf<String>(),"","","","","")

}
