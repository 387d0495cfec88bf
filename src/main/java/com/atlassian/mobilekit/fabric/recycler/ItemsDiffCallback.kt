/*
 * Adapts an item-level comparison to DiffUtil's list-level callback for two lists that may contain
 * nulls. Non-null pairs go to diffCallback, while nulls are settled here.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil

/**
 * A [DiffUtil.Callback] that compares two lists, delegating pairs of non-null items
 * to [diffCallback].
 */
class ItemsDiffCallback<T>(
    private val oldList: List<T?>,
    private val newList: List<T?>,
    private val diffCallback: DiffUtil.ItemCallback<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return if (oldItem != null && newItem != null) {
            diffCallback.areItemsTheSame(oldItem, newItem)
        } else {
            // A null matches only another null.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return if (oldItem != null && newItem != null) {
            diffCallback.areContentsTheSame(oldItem, newItem)
        } else if (oldItem == null && newItem == null) {
            true
        } else {
            // DiffUtil asks about contents only for pairs areItemsTheSame accepted, which for
            // nulls means both are null, so this branch is not expected.
            throw AssertionError()
        }
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return if (oldItem != null && newItem != null) {
            diffCallback.getChangePayload(oldItem, newItem)
        } else {
            // A payload is requested only for matching items whose contents differ, and two nulls
            // always have equal contents, so a null here is not expected.
            throw AssertionError()
        }
    }

}
