/*
 * Holds a VhHistoryImageBinding for one HistoryImage and declares OnItemClickListener, whose
 * onItemClick takes an Int index.
 */
package app.ui.adapter.holder

import app.databinding.VhHistoryImageBinding
import app.history.model.HistoryImage
import app.ui.base.adapter.BaseViewHolder

class ImageItemViewHolder(binding: VhHistoryImageBinding, listener: (Int)-> Unit = {}, eventListener: OnItemClickListener?=null) :
    BaseViewHolder<VhHistoryImageBinding, HistoryImage>(binding) {

    interface OnItemClickListener {
        fun onItemClick(idx: Int)
    }
}
