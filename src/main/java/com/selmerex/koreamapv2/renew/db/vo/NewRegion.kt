/*
 * Holds one map region's name, code, selection flag, fill color and map number, all with defaults.
 */
package com.selmerex.koreamapv2.renew.db.vo

import java.io.Serializable

data class NewRegion(
    var region_name: String = "",
    var region_code: String = "",
    var select: Boolean = false,
    var fill_color: String = "#ffffff",
    var map_number: Int = 1
) : Serializable
