/*
 * RecyclerView adapter that shows group restrictions as one UserGroupRestrictionView row per item.
 * The owner replaces the whole list through setItems and can check isEmpty.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.ui.base.list.holder.LineItemHolder
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.view.UserGroupRestrictionView

internal class GroupRestrictionsAdapter : RecyclerView.Adapter<LineItemHolder>() {

    private var lineItems: List<GroupRestriction> = emptyList()

    val isEmpty: Boolean
        get() = lineItems.isEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineItemHolder(UserGroupRestrictionView(parent.context))

    override fun onBindViewHolder(holder: LineItemHolder, position: Int) =
        (holder.itemView as UserGroupRestrictionView).bind(lineItems[position])

    override fun getItemCount() = lineItems.size

    fun setItems(items: List<GroupRestriction>) {
        lineItems = items
        // There is no diffing, so every row is rebound after each replacement.
        notifyDataSetChanged()
    }
}
