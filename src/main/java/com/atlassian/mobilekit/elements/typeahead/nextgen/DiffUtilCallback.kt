/*
 * Lets DiffUtil compare an old and a new item list. Identity and content checks go to the
 * adapter's areItemsSame and areContentsSame, indexing each list by the positions DiffUtil passes
 * in.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.DiffUtil

internal class DiffUtilCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>,
    private val adapter: TypeaheadAdapter<T, *>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.areContentsSame(oldItem = oldList[oldItemPosition], newItem = newList[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.areItemsSame(oldItem = oldList[oldItemPosition], newItem = newList[newItemPosition])
}
