package app.regions

import com.selmerex.koreamapv2.db.vo.DBRegion

/**
 * A single region list for the whole process; each RegionLoader run replaces it, so loading twice
 * doesn't add the regions twice.
 */
object RegionStore {
    var regions = mutableListOf<DBRegion>()
    var count = 0
}
