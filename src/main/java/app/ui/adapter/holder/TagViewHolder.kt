package app.ui.adapter.holder

import app.databinding.VhHistoryDetailMemoBinding
import app.history.model.HistoryDetailMemo
import app.ui.base.adapter.BaseViewHolder

/**
 * Row for a HistoryDetailMemo through VhHistoryDetailMemoBinding; no listeners are set here.
 */
class TagViewHolder(binding: VhHistoryDetailMemoBinding) :
    BaseViewHolder<VhHistoryDetailMemoBinding, HistoryDetailMemo>(binding)
