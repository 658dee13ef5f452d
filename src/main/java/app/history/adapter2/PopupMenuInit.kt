package app.history.adapter2

import app.history.adapter2.holder.HistoryListAdapterHolder
import app.menu.f_2

class PopupMenuInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (f_2) -> Unit {

    /**
     * Each call appends a new section to a_4; repeated calls stack duplicate sections.
     */
    override fun invoke(menu: f_2) {
        val section = f_2.c()
        SectionInit(adapter, holder)(section)
        menu.a_4.add(section)
    }
}
