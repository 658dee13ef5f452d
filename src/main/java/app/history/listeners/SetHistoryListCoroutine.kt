/*
 * Hands the loaded items to the activity's lazily created adapter, cast to HistoryListHolder, then
 * calls addLoading after them.
 */
package app.history.listeners

import app.history.adapter.HistoryListHolder
import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryListActivity
import com.selmerex.koreamapv2.renew.vo.IListable

internal suspend fun setHistoryListCoroutine(activity: NewHistoryListActivity, items: List<IListable>) {
    (activity.adapterLazy.value as HistoryListHolder).onItemsLoaded(items)
    (activity.adapterLazy.value as HistoryListHolder).addLoading()
}
