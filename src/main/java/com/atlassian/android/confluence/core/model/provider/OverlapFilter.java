/*
 * Remembers every item it has returned and strips those items from each later list, so that
 * successive calls yield only unseen items until a reset.
 */
package com.atlassian.android.confluence.core.model.provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A filter that helps to prevent adding duplicates to a list.
 */
public class OverlapFilter<T> {

    Set<T> previousResults = new HashSet<>();

    public List<T> filter(List<T> list, boolean reset) {
        ArrayList<T> removedOverlap = new ArrayList<>(list);

        if (reset) {
            previousResults.clear();
        }

        // Duplicates inside one incoming list survive: [a, a, b] with {b} already seen returns [a,
        // a].
        removedOverlap.removeAll(previousResults);
        previousResults.addAll(removedOverlap);

        return removedOverlap;
    }

    public int size() {
        return previousResults.size();
    }

}
