package app.ui.adapter.holder

import app.databinding.ImageBinding
import app.history.model.HistoryDetailImage
import app.ui.base.adapter.BaseViewHolder

/**
 * Holds ImageBinding for one HistoryDetailImage; no click handling is added here.
 */
class BannerViewHolder(binding: ImageBinding) :
    BaseViewHolder<ImageBinding, HistoryDetailImage>(binding)
