/*
 * Binds one reacting user's avatar and name into a list row, and passes taps on the row to the
 * supplied callback with that user.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.users

import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingViewHolder
import com.atlassian.android.confluence.core.feature.reactions.databinding.RowReactionDetailsBinding
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser

class ReactionDetailViewHolder(
        binding: RowReactionDetailsBinding,
        private val onClickListener: (ReactionUser) -> Unit
) : BaseViewBindingViewHolder<ReactionUser, RowReactionDetailsBinding>(binding) {

    override fun bind(row: ReactionUser) {
        binding.avatarView.setUserAvatar(row.avatarUrl)
        binding.nameTextView.text = row.name
        // The listener is set again on each bind, so a recycled row reports the user it now shows,
        // not an earlier one.
        binding.root.setOnClickListener {
            onClickListener(row)
        }
    }

}
