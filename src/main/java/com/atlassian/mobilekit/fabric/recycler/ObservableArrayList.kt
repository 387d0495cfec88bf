/*
 * An ArrayList that reports its changes to RecyclerView-style list observers. Each overridden
 * mutator runs through submitChanges, which snapshots the list, applies the change, diffs old
 * against new with the item callback and dispatches inserts, removes, moves and changes to each
 * observer. Nested calls only apply their change, so one outer call yields one diff.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArraySet
import java.util.function.Predicate
import java.util.function.UnaryOperator

open class ObservableArrayList<ITEM : Any>(private val diffCallback: DiffUtil.ItemCallback<ITEM>) : ArrayList<ITEM>() {

    /**
     * A copy-on-write set, so an observer is kept once and may be removed during dispatch.
     */
    private val observers = CopyOnWriteArraySet<ListUpdateCallback>()
    /**
     * Above zero while a submitChanges block runs; inner calls see it and skip their own diff.
     */
    private var changesDepth = 0

    fun addObserver(observer: ListUpdateCallback) {
        observers.add(observer)
    }

    fun removeObserver(observer: ListUpdateCallback) {
        observers.remove(observer)
    }

    @Synchronized
    fun <R> submitChanges(changes: () -> R): R {
        // Example: if a block passed to submitChanges calls add, that add just runs, and the outer
        // call's single diff covers it.
        if (changesDepth > 0) {
            return changes()
        }
        val oldItems = ArrayList<ITEM>(this)
        changesDepth++
        val result = try {
            changes()
        } finally {
            changesDepth--
        }
        val newItems = ArrayList<ITEM>(this)
        // With no observers the diff is skipped, though both snapshots are still taken.
        if (observers.isNotEmpty()) {
            // Example: [A, B] becoming [A, C, B] after add(1, C) dispatches one insertion at
            // position 1 with count 1.
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    diffCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    diffCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                    diffCallback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
            })
            observers.forEach { diff.dispatchUpdatesTo(it) }
        }
        return result
    }

    override fun add(element: ITEM): Boolean = submitChanges { super.add(element) }

    override fun add(index: Int, element: ITEM) = submitChanges { super.add(index, element) }

    override fun addAll(elements: Collection<ITEM>): Boolean = submitChanges { super.addAll(elements) }

    override fun addAll(index: Int, elements: Collection<ITEM>): Boolean = submitChanges { super.addAll(index, elements) }

    override fun clear() = submitChanges { super.clear() }

    override fun remove(element: ITEM): Boolean = submitChanges { super.remove(element) }

    override fun removeAt(index: Int): ITEM = submitChanges { super.removeAt(index) }

    override fun removeAll(elements: Collection<ITEM>): Boolean = submitChanges { super.removeAll(elements) }

    override fun retainAll(elements: Collection<ITEM>): Boolean = submitChanges { super.retainAll(elements) }

    override fun removeRange(fromIndex: Int, toIndex: Int) = submitChanges { super.removeRange(fromIndex, toIndex) }

    override fun removeIf(filter: Predicate<in ITEM>): Boolean = submitChanges { super.removeIf(filter) }

    override fun set(index: Int, element: ITEM): ITEM = submitChanges { super.set(index, element) }

    override fun sort(c: Comparator<in ITEM>?) = submitChanges { super.sort(c) }

    override fun replaceAll(operator: UnaryOperator<ITEM>) = submitChanges { super.replaceAll(operator) }
}
