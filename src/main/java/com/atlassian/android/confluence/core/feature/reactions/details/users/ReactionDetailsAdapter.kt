/*
 * Lists the users who reacted. It inflates one ReactionDetailViewHolder per row and binds it to
 * the user at that position, and every holder gets the same click callback. When a new users list
 * is assigned, a DiffUtil comparison against the old list runs, so only the rows that changed are
 * notified.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.reactions.databinding.RowReactionDetailsBinding
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback

class ReactionDetailsAdapter(
    private val onClickListener: (ReactionUser) -> Unit
) : RecyclerView.Adapter<ReactionDetailViewHolder>() {

    var users: List<ReactionUser> = emptyList()
        set(value) {
            // The diff must be computed from the old field before it is overwritten. Dispatching
            // comes after the assignment, so getItemCount and onBindViewHolder already read the
            // new list when the notifications arrive.
            val diff = field.calculateDiff(value)
            field = value
            diff.dispatchUpdatesTo(this)
        }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionDetailViewHolder {
        return ReactionDetailViewHolder(
                binding = RowReactionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickListener = onClickListener
        )
    }

    override fun onBindViewHolder(holder: ReactionDetailViewHolder, position: Int) {
        val reactionDetail = users[position]
        holder.bind(reactionDetail)
    }
}

/**
 * Rows are treated as the same item when their accountId matches. This is supplied to
 * BaseDiffCallback through getIdFor.
 */
fun List<ReactionUser>.calculateDiff(newList: List<ReactionUser>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(
            object : BaseDiffCallback<ReactionUser>(oldList = this@calculateDiff, newList = newList) {
                override fun getIdFor(item: ReactionUser): Any = item.accountId
            }
    )
}
