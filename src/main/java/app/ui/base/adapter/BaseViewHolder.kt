/*
 * ViewHolder base that uses the binding's root as the item view and keeps that root's Context.
 */
package app.ui.base.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<BD : ViewDataBinding, ITEM>(val binding: BD) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
}
