/*
 * Callback that receives a whole loaded list of IListable items in one call.
 */
package app.ui.common

import com.selmerex.koreamapv2.renew.vo.IListable

interface ItemsListener {
    fun onItemsLoaded(items: List<IListable>)
}
