/*
 * Shows multi-select suggestions as one flat RecyclerView list. Groups passed to
 * onSuggestionsUpdated are concatenated in order and diffed against the current list, so only
 * changed rows are notified. The new list is then stored and passed to the optional items-changed
 * callback. A tap on a row's MultiSelectItemView goes through the view holder to the listener set
 * by setSelectionListener.
 */
package com.atlassian.mobilekit.elements.share

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectGroup
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItemView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionSelectionListener
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionsAdapter

internal class ShareRecyclerAdapter : RecyclerView.Adapter<ShareRecyclerAdapter.ShareItemViewHolder>(),
    MultiSelectSuggestionsAdapter {

    /**
     * Empty until the first update, so the list starts with zero rows.
     */
    private var items: List<MultiSelectItem> = emptyList()
    /**
     * Stays null until setSelectionListener is called, and the safe call drops any tap made before
     * then.
     */
    private var selectionListener: MultiSelectSuggestionSelectionListener? = null
    private var itemsChangedListener: ((items: List<MultiSelectItem>) -> Unit)? = null

    fun setItemsChangedListener(itemsChangedListener: ((items: List<MultiSelectItem>) -> Unit)?) {
        this.itemsChangedListener = itemsChangedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        return ShareItemViewHolder(MultiSelectItemView(parent.context))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        holder.bind(items[position]) {
            selectionListener?.onSuggestionSelected(it)
        }
    }

    override fun onSuggestionsUpdated(groups: List<MultiSelectGroup>) {
        // Group boundaries are not kept: groups of 2 and 3 items become rows 0-4, with the second
        // group at rows 2-4.
        val newItems = mutableListOf<MultiSelectItem>()
        groups.forEach { group ->
            newItems.addAll(group.items)
        }
        DiffUtil.calculateDiff(DiffUtilCallback(items, newItems)).dispatchUpdatesTo(this)
        items = newItems
        // Called after every update, including one that results in an empty list.
        itemsChangedListener?.invoke(items)
    }

    override fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener) {
        selectionListener = listener
    }

    class ShareItemViewHolder(
        private val multiSelectItemView: MultiSelectItemView
    ) : RecyclerView.ViewHolder(multiSelectItemView) {

        fun bind(item: MultiSelectItem, clickListener: (item: MultiSelectItem) -> Unit) {
            multiSelectItemView.bindItemToView(item)
            // Reassigned on every bind, so a recycled view reports the item it now shows; the item
            // the view passes in is ignored in favour of the bound one.
            multiSelectItemView.selectionListener = object : MultiSelectSuggestionSelectionListener {
                override fun onSuggestionSelected(suggestionSelected: MultiSelectItem) {
                    clickListener(item)
                }
            }
        }
    }

    private class DiffUtilCallback(
        private val oldItems: List<MultiSelectItem>,
        private val newItems: List<MultiSelectItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with the same identifier but different contents count as one item, so they get
            // a change notification instead of a remove and an insert.
            return oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
