/*
 * Holds a region's name, code, English name and fill colour as a serializable value.
 */
package com.selmerex.koreamapv2.vo

import java.io.Serializable

data class MapRegion(
    var name: String?,
    var code: String?,
    var name_eng: String?,
    var fill_color: String?
) : Serializable
