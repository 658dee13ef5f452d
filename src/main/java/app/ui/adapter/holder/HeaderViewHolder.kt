package app.ui.adapter.holder

import app.databinding.LoginInputBinding
import app.history.model.HistoryMemo
import app.ui.base.adapter.BaseViewHolder

/**
 * Row for a HistoryMemo through LoginInputBinding; longClick may be null.
 */
class HeaderViewHolder(
    binding: LoginInputBinding,
    click: (Int) -> Unit = {},
    longClick: ((Int) -> Unit)? = null
) :
    BaseViewHolder<LoginInputBinding, HistoryMemo>(binding)
