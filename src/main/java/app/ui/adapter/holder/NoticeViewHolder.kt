package app.ui.adapter.holder

import app.databinding.MyInfoBinding
import app.history.model.FavoriteHistory
import app.ui.base.adapter.BaseViewHolder

/**
 * Binds a FavoriteHistory through MyInfoBinding; no click handling is added here.
 */
class NoticeViewHolder(binding: MyInfoBinding) :
    BaseViewHolder<MyInfoBinding, FavoriteHistory>(binding)
