/*
 * A region with name, code, English name and optional fill color, defaulting to empty strings and
 * null.
 */
package com.selmerex.koreamapv2.renew.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalRegion(
    var name: String = "",
    var code: String = "",
    @SerializedName("name_eng")
    var nameEng: String = "",
    @SerializedName("fill_color")
    var fillColor: String? = null
): Serializable
