/*
 * DiffUtil callback over two list snapshots: rows match when getIdFor gives equal ids, and matched
 * rows count as unchanged when the items themselves are equal.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    abstract fun getIdFor(item: T): Any

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        getIdFor(oldList[oldItemPosition]) == getIdFor(newList[newItemPosition])

    /**
     * Uses equals, so data-class items compare by their field values.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
