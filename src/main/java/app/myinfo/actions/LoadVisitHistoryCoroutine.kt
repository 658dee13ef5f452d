/*
 * Puts the given visit-history items into the activity's lazily created adapter, then asks that
 * adapter to load ads.
 */
package app.myinfo.actions

import com.selmerex.koreamapv2.renew.ui.myinfo.activity.NewVisitHistoryActivity
import com.selmerex.koreamapv2.renew.vo.IListable

class LoadVisitHistoryCoroutine(
    private val activity: NewVisitHistoryActivity,
    private val items: List<IListable>
) {
    suspend operator fun invoke() {
        activity.adapterLazy.value.updateList(items)
        activity.adapterLazy.value.loadAds()
    }
}
