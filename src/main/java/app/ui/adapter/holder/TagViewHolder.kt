package app.ui.adapter.holder

import app.databinding.DetailBinding
import app.history.model.HistoryDetailMemo
import app.ui.base.adapter.BaseViewHolder

/**
 * Row for a HistoryDetailMemo through DetailBinding; no listeners are set here.
 */
class TagViewHolder(binding: DetailBinding) :
    BaseViewHolder<DetailBinding, HistoryDetailMemo>(binding)
