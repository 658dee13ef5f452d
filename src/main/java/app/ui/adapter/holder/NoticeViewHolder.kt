package app.ui.adapter.holder

import app.databinding.VhFavoriteListBinding
import app.history.model.FavoriteHistory
import app.ui.base.adapter.BaseViewHolder

/**
 * Binds a FavoriteHistory through VhFavoriteListBinding; no click handling is added here.
 */
class NoticeViewHolder(binding: VhFavoriteListBinding) :
    BaseViewHolder<VhFavoriteListBinding, FavoriteHistory>(binding)
