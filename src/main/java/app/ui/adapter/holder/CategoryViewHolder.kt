package app.ui.adapter.holder

import app.databinding.VhHistoryListBinding
import app.history.model.History
import app.ui.base.adapter.BaseViewHolder

class CategoryViewHolder(
    binding: VhHistoryListBinding,
    listener: (Int) -> Unit
) :
    BaseViewHolder<VhHistoryListBinding, History>(binding) {

    /**
     * Only the row root gets the listener, and this holder is passed to CallbackItemClickListener
     * too.
     */
    init {
        binding.root.setOnClickListener(
            CallbackItemClickListener(
                listener,
                this
            )
        )
    }

}
