package app.ui.adapter.holder

import app.databinding.ImageBinding2
import app.history.model.HistoryImage
import app.ui.base.adapter.BaseViewHolder

class ImageItemViewHolder(binding: ImageBinding2, listener: (Int)-> Unit = {}, eventListener: OnItemClickListener?=null) :
    BaseViewHolder<ImageBinding2, HistoryImage>(binding) {

    /**
     * Reports a clicked item by its index, idx, to the receiver.
     */
    interface OnItemClickListener {
        fun onItemClick(idx: Int)
    }
}
