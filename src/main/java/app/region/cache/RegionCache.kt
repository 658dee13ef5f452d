/*
 * Shared, mutable region list; RegionLoadTask appends to it after loading.
 */
package app.region.cache

import com.selmerex.koreamapv2.renew.vo.LocalRegion

object RegionCache {
    @JvmStatic
    val regions: MutableList<LocalRegion> = arrayListOf()
}
