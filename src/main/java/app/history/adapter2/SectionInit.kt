package app.history.adapter2

import app.history.adapter2.holder.HistoryListAdapterHolder
import app.menu.f_2

class SectionInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (f_2.c) -> Unit {

    /**
     * Each call appends two new entries to a_4, edit first, so calling it twice duplicates them.
     */
    override fun invoke(section: f_2.c) {
        val editItem = f_2.b()
        EditItemInit(adapter, holder)(editItem)
        section.a_4.add(editItem)

        val deleteItem = f_2.b()
        DeleteItemInit(adapter, holder)(deleteItem)
        section.a_4.add(deleteItem)
    }
}
