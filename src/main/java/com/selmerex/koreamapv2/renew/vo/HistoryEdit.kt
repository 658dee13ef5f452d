/*
 * Mutable form state for an entry being edited, with defaults for every field. Each Date field
 * defaults to the time of construction, and region stays null until one is set.
 */
package com.selmerex.koreamapv2.renew.vo

import java.util.Date

data class HistoryEdit(
    var region: LocalRegion? = null,
    var title: String = "",
    var selectDate: Date = Date(),
    var startDate: Date = Date(),
    var endDate: Date = Date(),
    var memo: String = "",
    var images: List<HistoryGallery> = mutableListOf(),
)
