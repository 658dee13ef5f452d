package app.ui.adapter.holder

import app.databinding.VhHistoryDetailImageBinding
import app.history.model.HistoryDetailImage
import app.ui.base.adapter.BaseViewHolder

/**
 * Holds VhHistoryDetailImageBinding for one HistoryDetailImage; no click handling is added here.
 */
class BannerViewHolder(binding: VhHistoryDetailImageBinding) :
    BaseViewHolder<VhHistoryDetailImageBinding, HistoryDetailImage>(binding)
