/*
 * Read-only dashboard header summary with three integer counts and one sido name.
 */
package com.selmerex.koreamapv2.renew.vo

data class DashboardHeader(
    val visitRegionCount: Int,
    val manyVisitSido: String,
    val postedHistoryCount: Int,
    val onlyFillColorRegionCount: Int,
)
