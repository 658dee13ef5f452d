package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder
import app.menu.MenuSections

class EditItemInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (MenuSections.ItemHolder) -> Unit {

    /**
     * callback gets an action that reads the holder position only when invoked.
     */
    override fun invoke(item: MenuSections.ItemHolder) {
        item.apply {
            label = "수정하기"
            callback = EditItemClickAction(adapter, holder)
        }
    }
}
