package com.atlassian.mobilekit.module.emoji;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Tracks the frequency with which items have been tracked.
 * The most frequently tracked items are retained whilst older items are
 * discarded to keep within the {@code size} limit that has been set.
 *
 * On extraction of a sorted result, a frequency sort will be done on all items
 * based on the number of the occurences of the item.
 * Ties will be resolved by insertion order: items inserted later will
 * have a higher frequency (position earlier in the result order).
 *
 * @param <T> type for the item being sorted.
 */
public class FrequencyTracker<T> {

    private final int size;
    private final int occurrenceLimit;
    /**
     * The queue keeps every occurrence in tracking order, and itemCountMap always mirrors how many
     * times each item is in it.
     */
    private final LinkedList<T> queue = new LinkedList<>();
    /**
     * LinkedHashMap key order is the tie-breaker when sorting.
     */
    private final Map<T, Integer> itemCountMap = new LinkedHashMap<>();

    /**
     * This is replaced only by track and load, never changed in place.
     */
    private List<T> sortedList = Collections.emptyList();

    /**
     * Create a FrequencyTracker
     * @param size the maximum number of items to keep in the tracked queue.
     * @param occurrenceLimit the maximum number of occurrence of an item in the tracked queue.
     */
    public FrequencyTracker(int size, int occurrenceLimit) {
        this.size = size;
        this.occurrenceLimit = occurrenceLimit;
    }

    /**
     * Create a FrequencyTracker with default values for size and frequency limit.
     */
    public FrequencyTracker() {
        this(100, 5);
    }

    /**
     * Track an item.
     *
     * If the item to be tracked is in already in the queue, it will be re-added to the queue
     * to guarantee it as the latest tracked item. If the limit of the frequency is reached,
     * the oldest instance of the tracked item will be removed from the queue.
     * E.g., if the frequency limit is 2, and the queue before the tracking operation is
     * a,b,c,a, if a is tracked again, the queue will become b,c,a,a instead of a,b,c,a,a.
     * This implementation ensures that instances of older frequently tracked items are not
     * retained in the queue, hence ensuring that the queue has latest tracked items.
     *
     * If the size limit is reached, the oldest item in the queue is dropped.
     * @param item the item to track
     */
    public void track(T item) {
        enqueue(item);
        sortByFrequency();
    }

    private void enqueue(T item) {
        // Eviction assumes size is at least 1. With size 0 this would remove from an empty queue
        // and throw.
        if (queue.size() == size) {
            removeFirst();
        }

        // once an item has reached its occurrence limit, its oldest occurrence is
        // dropped before it is re-added, so older occurrences do not linger in the queue.
        Integer occurrenceCount = itemCountMap.get(item);
        // Removing and then re-putting the key moves it to the end of the map order. So with limit
        // 2, tracking a on a,b,c,a gives b,c,a,a, and a now wins ties.
        if (occurrenceCount != null && occurrenceCount == occurrenceLimit) {
            queue.removeFirstOccurrence(item);
            decrementOccurenceCount(item);
        }

        addLast(item);
    }

    private void addLast(T item) {
        Integer count = itemCountMap.get(item);
        Integer newCount;
        if (count == null) {
            newCount = 1; // 0 + 1
        } else {
            newCount = count + 1;
        }
        itemCountMap.put(item, newCount);
        queue.add(item);
    }

    private void removeFirst() {
        final T removed = queue.removeFirst();
        Integer count = itemCountMap.get(removed);
        // count is never null here, because every queued item has a map entry.
        final Integer newCount = count - 1;
        if (newCount == 0) {
            itemCountMap.remove(removed);
        } else {
            itemCountMap.put(removed, newCount);
        }
    }

    private void decrementOccurenceCount(T item) {
        Integer count = itemCountMap.get(item);
        if (count != null) {
            itemCountMap.remove(item);
            Integer newCount = count - 1;
            if (newCount > 0) {
                itemCountMap.put(item, newCount);
            }
        }
    }

    /**
     * @return the sorted list of items in the queue according to the frequency of the tracking operation.
     */
    public List<T> getSortedList() {
        return sortedList;
    }

    private void sortByFrequency() {
        // Each entry is paired with its map position so that ties can be broken by it.
        List<Pair<Map.Entry<T, Integer>, Integer>> list = new ArrayList<>();
        int i = 0;
        for (Map.Entry<T, Integer> entry : itemCountMap.entrySet()) {
            list.add(new Pair<>(entry, i++));
        }

        Collections.sort(list, new FrequencyComparator<>());

        List<T> result = new ArrayList<>(list.size());

        for (Pair<Map.Entry<T, Integer>, Integer> entry : list) {
            result.add(entry.first.getKey());
        }

        sortedList = Collections.unmodifiableList(result);
    }

    /**
     * Load an array of items into the tracker with order - the last item in the array
     * will be the most recently tracked item in the queue.
     *
     * @param items to be loaded into the tracker.
     */
    public void load(T[] items) {
        // Items are enqueued without sorting, and the list is sorted once at the end.
        for (T item : items) {
            enqueue(item);
        }
        sortByFrequency();
    }

    public List<T> getAllWithoutSort() {
        // This is a read-only view of the live queue, so it reflects later tracking.
        return Collections.unmodifiableList(queue);
    }

    private static class FrequencyComparator<T> implements Comparator<Pair<Map.Entry<T, Integer>, Integer>> {
        @Override
        public int compare(Pair<Map.Entry<T, Integer>, Integer> t0,
                           Pair<Map.Entry<T, Integer>, Integer> t1) {
            // Higher counts come first; counts 3 and 1 give -2, which places the count-3 item
            // first. On a tie, the later map position comes first.
            int diff = t1.first.getValue() - t0.first.getValue();
            if (diff == 0) { // should go by insertion order
                return t1.second - t0.second;
            }
            return diff;
        }
    }
}
