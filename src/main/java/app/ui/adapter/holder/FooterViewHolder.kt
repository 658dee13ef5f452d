package app.ui.adapter.holder

import app.databinding.VhMyVisitedRegionBinding
import app.history.model.MyVisitedRegion
import app.ui.base.adapter.BaseViewHolder

/**
 * Shows a MyVisitedRegion through VhMyVisitedRegionBinding; no listeners are set here.
 */
class FooterViewHolder(binding: VhMyVisitedRegionBinding) :
    BaseViewHolder<VhMyVisitedRegionBinding, MyVisitedRegion>(binding)
