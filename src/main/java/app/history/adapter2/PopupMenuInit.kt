package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder
import app.menu.MenuSections

class PopupMenuInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (MenuSections) -> Unit {

    /**
     * Each call appends a new section to sections; repeated calls stack duplicate sections.
     */
    override fun invoke(menu: MenuSections) {
        val section = MenuSections.SectionHolder()
        SectionInit(adapter, holder)(section)
        menu.sections.add(section)
    }
}
