/*
 * Reads the holder's adapter position at tap time and hands it to onEditClick, doing nothing while
 * that callback is null.
 */
package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder

class EditItemClickAction(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : () -> Unit {
    override fun invoke() {
        adapter.onEditClick?.invoke(holder.adapterPosition)
    }
}
