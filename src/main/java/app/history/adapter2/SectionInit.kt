package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder
import app.menu.MenuSections

class SectionInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (MenuSections.SectionHolder) -> Unit {

    /**
     * Each call appends two new entries to items, edit first, so calling it twice duplicates them.
     */
    override fun invoke(section: MenuSections.SectionHolder) {
        val editItem = MenuSections.ItemHolder()
        EditItemInit(adapter, holder)(editItem)
        section.items.add(editItem)

        val deleteItem = MenuSections.ItemHolder()
        DeleteItemInit(adapter, holder)(deleteItem)
        section.items.add(deleteItem)
    }
}
