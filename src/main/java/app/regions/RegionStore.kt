package app.regions

import com.selmerex.koreamapv2.db.vo.DBRegion

/**
 * A single region list for the whole process; RegionLoader appends to it, so loading twice adds
 * the regions twice.
 */
object RegionStore {
    var regions = mutableListOf<DBRegion>()
    var count = 0
}
