package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder
import app.menu.MenuSections

class DeleteItemInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (MenuSections.ItemHolder) -> Unit {

    /**
     * Same shape as EditItemInit, with callback getting the delete action instead.
     */
    override fun invoke(item: MenuSections.ItemHolder) {
        item.apply {
            label = "삭제하기"
            callback = DeleteItemClickAction(adapter, holder)

        }
    }
}
