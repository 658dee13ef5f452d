/*
 * Pairs a LocalRegion with a name derived from its code and a mutable visited flag.
 */
package com.selmerex.koreamapv2.renew.vo

import app.util.AppUtils

data class VisitHistoryList(
        val localRegion: LocalRegion,
        val sidoName: String = AppUtils.getRegionNameOfPrefix(localRegion.code),
        var isVisited: Boolean = false
) : IListable
