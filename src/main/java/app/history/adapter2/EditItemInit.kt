package app.history.adapter2

import app.history.adapter2.holder.HistoryListAdapterHolder
import app.menu.f_2

class EditItemInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (f_2.b) -> Unit {

    /**
     * a_4 gets an action that reads the holder position only when invoked.
     */
    override fun invoke(item: f_2.b) {
        item.apply {
            b = "수정하기"
            a_4 = EditItemClickAction(adapter, holder)
        }
    }
}
