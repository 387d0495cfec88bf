/*
 * Shows user restrictions in a RecyclerView with one UserGroupRestrictionView per row. setItems
 * swaps the whole list and rebinds every row.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.feature.pagerestrictions.view.UserGroupRestrictionView

class UserRestrictionsAdapter : RecyclerView.Adapter<LineItemHolder>() {
    private var lineItems: List<UserRestriction> = listOf()

    val isEmpty: Boolean
        get() = lineItems.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        return UserGroupRestrictionView(parent.context).let(::LineItemHolder)
    }

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        // The cast below holds because onCreateViewHolder only ever creates
        // UserGroupRestrictionView rows, and there is a single view type.
        val restriction = lineItems[position]

        (holder.itemView as UserGroupRestrictionView).bind(restriction)
    }

    override fun getItemCount(): Int {
        return lineItems.size
    }

    fun setItems(items: List<UserRestriction>) {
        // Keeps the caller's list as given and redraws every row, since no diff against the
        // previous list is computed.
        lineItems = items
        notifyDataSetChanged()
    }
}
