/*
 * RecyclerView adapter that owns a mutable list of ListItem and passes view type, holder creation
 * and binding to abstract hooks. Whole-list replacement goes through DiffUtil with
 * BaseDiffUtilCallback, so only changed rows are notified. Full binds reach onBindItem, and binds
 * with payloads reach onBindItemWithPayloads.
 */
package app.ui.base.adapter

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder<*, *>>(){
	
	/**
	 * Editing this list directly sends no notifications; removeItem and updateItems do.
	 */
	val items: MutableList<ListItem> = mutableListOf()
	
	var onItemClickListener: ((Int) -> Unit)? = null
	
	override fun getItemCount(): Int = items.size
	
	/**
	 * Throws IndexOutOfBoundsException for a position outside items.
	 */
	open fun getItem(position: Int): ListItem {
		return items[position]
	}
	
	override fun getItemViewType(position: Int): Int {
		return getItemViewType2(position)
	}
	@CallSuper
	fun removeItem(position: Int) {
		// The position must be valid; removal happens before the notify so the count already
		// matches.
		items.removeAt(position)
		notifyItemRemoved(position)
	}
	@CallSuper
	open fun updateItems(newItems: List<ListItem>) {
		// The diff is computed against the current contents, with move detection on, before they
		// are replaced later in this call.
		val diffCallBack = BaseDiffUtilCallback(items, newItems)
		val result = DiffUtil.calculateDiff(diffCallBack, true)
		result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
		// Items are copied in, so later changes to newItems are not seen; passing items itself
		// empties the list, because clear runs first.
		items.clear()
		items.addAll(newItems)
		
	}

	@CallSuper
	override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
		onBindItem(holder, position)
	}

	@CallSuper
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
		return onCreateItemViewHolder(parent, viewType)
	}
	
	/**
	 * Empty payloads fall through to the superclass, which calls the two-argument onBindViewHolder
	 * and so reaches onBindItem.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads)
		} else {
			onBindItemWithPayloads(holder, position, payloads)
		}
	}

	abstract fun getItemViewType2(position: Int): Int

	abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>

	abstract fun onBindItem(holder: BaseViewHolder<*, *>, position: Int)

	abstract fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>)

}
