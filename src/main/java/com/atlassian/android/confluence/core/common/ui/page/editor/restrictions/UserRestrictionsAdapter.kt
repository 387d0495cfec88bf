/*
 * Shows a list of UserRestriction values in a RecyclerView, one UserGroupRestrictionView per row.
 * setItems swaps in a whole new list and redraws every row. onCreateViewHolder wraps a fresh view
 * in a LineItemHolder, and onBindViewHolder casts that view back to bind the restriction at each
 * position.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.view.UserGroupRestrictionView

class UserRestrictionsAdapter : RecyclerView.Adapter<LineItemHolder>() {

    private var lineItems: List<UserRestriction> = emptyList()

    val isEmpty: Boolean
        get() = lineItems.isEmpty()

    fun setItems(items: List<UserRestriction>) {
        lineItems = items
        // No diff is computed, so every visible row is rebound, even ones that did not change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemHolder {
        val context = parent.context

        return LineItemHolder(UserGroupRestrictionView(context))
    }

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) {
        // The cast holds only because onCreateViewHolder ignores viewType and always builds a
        // UserGroupRestrictionView.
        lineItems[position].let { restriction -> (holder.itemView as UserGroupRestrictionView).bind(restriction) }
    }

    override fun getItemCount(): Int = lineItems.size

}
