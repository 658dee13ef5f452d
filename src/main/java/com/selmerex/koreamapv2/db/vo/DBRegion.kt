/*
 * Holds a region's code, name, optional fill color, selection flag, map number and attached
 * history maps, as a Serializable ListItem.
 */
package com.selmerex.koreamapv2.db.vo

import app.ui.base.adapter.ListItem
import java.io.Serializable

data class DBRegion(

    var region_code: String,
    var region_name: String,
    var fill_color: String? = null,
    var select: Boolean = false,
    var map_number: Long = 1,
    var historys: MutableList<Map<String, Any>> = mutableListOf<Map<String, Any>>()

) : Serializable, ListItem {

    /**
     * Empty code and name; other fields keep defaults: null color, unselected, map number 1, empty
     * history list.
     */
    constructor() : this("","")

    object Key {
        const val REGION_CODE = "region_code"
        const val REGION_NAME = "region_name"
        const val FILL_COLOR = "fill_color"
        const val MAP_NUMBER = "map_number"
        const val HISTORYS = "historys"
        const val SELECT = "select"

    }

}
