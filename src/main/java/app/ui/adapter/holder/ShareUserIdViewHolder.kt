/*
 * Holds a VhShareUserIdBinding for one ShareUserId; no click handling is added here.
 */
package app.ui.adapter.holder

import app.databinding.VhShareUserIdBinding
import app.history.model.ShareUserId
import app.ui.base.adapter.BaseViewHolder

class ShareUserIdViewHolder(binding: VhShareUserIdBinding) :
    BaseViewHolder<VhShareUserIdBinding, ShareUserId>(binding)
