package app.history.adapter2

import app.history.adapter2.holder.HistoryListAdapterHolder
import app.menu.f_2

class DeleteItemInit(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : (f_2.b) -> Unit {

    /**
     * Same shape as EditItemInit, with a_4 getting the delete action instead.
     */
    override fun invoke(item: f_2.b) {
        item.apply {
            b = "삭제하기"
            a_4 = DeleteItemClickAction(adapter, holder)

        }
    }
}
