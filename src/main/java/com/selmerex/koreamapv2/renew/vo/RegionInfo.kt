/*
 * Describes one region's display data and a sealed status for what it still needs.
 */
package com.selmerex.koreamapv2.renew.vo

data class RegionInfo(
        val name : String,
        val engName : String,
        val code : String,
        val selectColor : String?,
        val writeHistoryCount : Int,
        val regionStatus : RegionStatus
){
    sealed class RegionStatus {
        object NeedFillColor: RegionStatus()
        object NeedWriteHistory: RegionStatus()
        object Noting : RegionStatus()
    }

    /**
     * False when selectColor is null or empty.
     */
    val isNotEmptySelectColor : Boolean = selectColor?.isNotEmpty()?:false
}
