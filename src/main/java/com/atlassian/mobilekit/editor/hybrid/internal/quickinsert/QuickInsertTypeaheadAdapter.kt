/*
 * Feeds quick insert items to the typeahead list: rows are matched by id, redrawn when the items
 * differ by equality, and bound through the view holder.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import android.view.ViewGroup
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter

internal class QuickInsertTypeaheadAdapter : TypeaheadAdapter<QuickInsertItem, QuickInsertViewHolder>() {

    override fun areContentsSame(oldItem: QuickInsertItem, newItem: QuickInsertItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Same id means the same row, even when its contents changed and need a rebind.
     */
    override fun areItemsSame(oldItem: QuickInsertItem, newItem: QuickInsertItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): QuickInsertViewHolder {
        return QuickInsertViewHolder(parent)
    }

    override fun doBindViewHolder(viewHolder: QuickInsertViewHolder, item: QuickInsertItem, position: Int) {
        viewHolder.bindTo(item)
    }
}
