/*
 * Pairs a selected region with a chosen colour, which stays white unless set.
 */
package com.selmerex.koreamapv2.vo

import app.history.model.SelectRegion
import java.io.Serializable

data class RegionDetail(
    var selectRegion: SelectRegion? = null,
    var selectColor: String = "#ffffff"
) : Serializable
