package app.ui.adapter.holder

import app.databinding.VhHistoryMemoBinding
import app.history.model.HistoryMemo
import app.ui.base.adapter.BaseViewHolder

/**
 * Row for a HistoryMemo through VhHistoryMemoBinding; longClick may be null.
 */
class HeaderViewHolder(
    binding: VhHistoryMemoBinding,
    click: (Int) -> Unit = {},
    longClick: ((Int) -> Unit)? = null
) :
    BaseViewHolder<VhHistoryMemoBinding, HistoryMemo>(binding)
