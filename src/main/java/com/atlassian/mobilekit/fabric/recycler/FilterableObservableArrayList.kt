/*
 * Keeps two lists in step: a backing list with every added item that has not been removed, and the
 * inherited visible list with only the items no filter rejects. Each mutator updates the backing
 * list first, then applies the same change to the visible list for the items that pass check.
 * Positions passed in by callers are visible positions. They are translated to backing positions
 * by looking up the visible item at that spot. Adding a filter or calling filter() rebuilds the
 * visible list from the backing list in one submitChanges batch.
 */
package com.atlassian.mobilekit.fabric.recycler

import androidx.recyclerview.widget.DiffUtil
import java.util.Collections
import java.util.Comparator
import java.util.function.Predicate

/**
 * An [ObservableArrayList] that keeps every added item in a backing list and exposes only
 * the items that pass all registered filters.
 */
open class FilterableObservableArrayList<ITEM : Any>(diffCallback: DiffUtil.ItemCallback<ITEM>) : ObservableArrayList<ITEM>(diffCallback) {

    private val backingDataList: ArrayList<ITEM> = ArrayList()
    /**
     * Filters are lambdas held in a set, so adding the same lambda instance twice keeps only one
     * entry.
     */
    private val filters: MutableSet<(ITEM) -> Boolean> = mutableSetOf()

    /**
     * Add a new predicate that will be used to filter out elements.
     * If item is expected to be removed return true - we use the same predicate as for [MutableCollection.removeIf].
     */
    fun addFilter(filter: (ITEM) -> Boolean) {
        filters.add(filter)
        this.filter()
    }

    /**
     * Trigger items filtering.
     */
    fun filter() {
        // Rebuild the visible items from the backing list with the current filters
        submitChanges {
            // super.clear and super.addAll touch only the visible list, because the overrides in
            // this class would also clear or grow the backing list.
            super.clear()
            super.addAll(filter(backingDataList))
        }
    }

    /**
     * Returns a new list of the elements that pass check, in their original order, and leaves the
     * input unchanged.
     */
    protected open fun filter(elements: Collection<ITEM>): Collection<ITEM> =
        ArrayList<ITEM>().also { collection ->
            elements.forEach {
                if (check(it)) {
                    collection.add(it)
                }
            }
        }

    @Synchronized
    override fun addAll(elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) return false
        // The backing list takes every element but only passing ones reach the visible list, so
        // the result is false when none pass even though the backing list grew. Example: adding
        // [a, b, c] with b rejected stores all three and shows [a, c], returning true.
        backingDataList.addAll(elements)
        return filter(elements).takeIf { it.isNotEmpty() }?.let {
            super.addAll(it)
            true
        } ?: false
    }

    @Synchronized
    override fun addAll(index: Int, elements: Collection<ITEM>): Boolean {
        if (elements.isEmpty()) return false
        // With backing [a, x, b], x hidden and visible [a, b], index 1 looks up b at backing index
        // 2. Inserting c then gives backing [a, x, c, b] and visible [a, c, b]. An index equal to
        // size appends at the backing end, and with duplicates indexOf picks the first equal item.
        val i = if (index == size) backingDataList.size else backingDataList.indexOf(get(index))
        backingDataList.addAll(i, elements)
        return filter(elements).takeIf { it.isNotEmpty() }?.let {
            super.addAll(index, it)
            true
        } ?: false
    }

    @Synchronized
    override fun add(element: ITEM): Boolean {
        backingDataList.add(element)
        return if (check(element)) {
            super.add(element)
        } else false
    }

    @Synchronized
    override fun add(index: Int, element: ITEM) {
        // Uses the same index translation as the indexed addAll, and a rejected element is stored
        // only in the backing list.
        val i = if (index == size) backingDataList.size else backingDataList.indexOf(get(index))
        backingDataList.add(i, element)
        if (check(element)) {
            super.add(index, element)
        }
    }

    @Synchronized
    override fun clear() {
        backingDataList.clear()
        super.clear()
    }

    @Synchronized
    override fun removeAll(elements: Collection<ITEM>): Boolean {
        backingDataList.removeAll(elements)
        return super.removeAll(elements)
    }

    @Synchronized
    override fun removeRange(fromIndex: Int, toIndex: Int) {
        // Both range ends are translated to backing positions and everything between them is
        // dropped, including hidden items inside the range. The visible list is then rebuilt
        // instead of trimmed directly.
        val from = backingDataList.indexOf(get(fromIndex))
        val to = if (toIndex == size) backingDataList.size else backingDataList.indexOf(get(toIndex))
        backingDataList.removeAll(backingDataList.subList(from, to))
        filter()
    }

    @Synchronized
    override fun removeAt(index: Int): ITEM {
        // get(index) is read before super.removeAt, while the visible item is still at that index.
        backingDataList.remove(get(index))
        return super.removeAt(index)
    }

    @Synchronized
    override fun remove(element: ITEM): Boolean {
        backingDataList.remove(element)
        return super.remove(element)
    }

    /**
     * Both lists are sorted with one comparator, so a later rebuild by filter() keeps the sorted
     * order.
     */
    override fun sort(c: Comparator<in ITEM>?) {
        super.sort(c)
        Collections.sort(backingDataList, c)
    }

    override operator fun set(index: Int, element: ITEM): ITEM {
        // The item is replaced in place in both lists, and the new element goes into the visible
        // list without running check.
        val backingListIndex = backingDataList.indexOf(get(index))
        backingDataList[backingListIndex] = element
        return super.set(index, element)
    }

    override fun removeIf(filter: Predicate<in ITEM>): Boolean {
        backingDataList.removeIf(filter)
        return super.removeIf(filter)
    }

    /**
     * An item is visible only when every filter returns false for it, and with no filters all() on
     * the empty set is true, so everything shows.
     */
    private fun check(item: ITEM): Boolean = filters.all {
        !it(item)
    }

}
