package app.ui.adapter.holder

import app.databinding.VhSelectRegionBinding
import app.history.model.SelectRegion
import app.ui.base.adapter.BaseViewHolder

class SelectRegionViewHolder(binding: VhSelectRegionBinding, listener: (Int) -> Unit) :
    BaseViewHolder<VhSelectRegionBinding, SelectRegion>(binding) {

    /**
     * Only the row root takes clicks; RegionAdapter treats the Int passed to listener as an index
     * into items2.
     */
    init {
        binding.root.setOnClickListener(
            CallbackBoundClickListener(
                listener,
                this
            )
        )
    }

}
