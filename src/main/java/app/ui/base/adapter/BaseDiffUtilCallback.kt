/*
 * DiffUtil callback that matches entries of two ListItem lists by equals, so an item whose equals
 * result changes is diffed as a removal plus an insertion.
 */
package app.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil

internal class BaseDiffUtilCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem == newItem && oldItem.javaClass.javaClass == newItem.javaClass.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This is reached only for pairs areItemsTheSame accepted, and those already required
        // equals, so it is true for them.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
