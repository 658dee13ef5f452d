package app.ui.adapter.holder

import app.databinding.HistoryItemDeleteBinding
import app.history.model.MyVisitedRegion
import app.ui.base.adapter.BaseViewHolder

/**
 * Shows a MyVisitedRegion through HistoryItemDeleteBinding; no listeners are set here.
 */
class FooterViewHolder(binding: HistoryItemDeleteBinding) :
    BaseViewHolder<HistoryItemDeleteBinding, MyVisitedRegion>(binding)
