/*
 * Sends the holder's adapter position, read only when invoked, to the adapter's onDeleteClick
 * callback if one is set.
 */
package app.history.adapter2

import app.ui.adapter.holder.CategoryViewHolder as HistoryListAdapterHolder

class DeleteItemClickAction(private val adapter: HistoryListAdapter, private val holder: HistoryListAdapterHolder) : () -> Unit {
    override fun invoke() {
        adapter.onDeleteClick?.invoke(holder.adapterPosition)
    }
}
