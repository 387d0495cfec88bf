package com.atlassian.android.common.model.utils;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of expirable items; the list is stale as soon as one of its items is.
 */
public class ExpirableList<T extends Expirable> extends ArrayList<T> implements Expirable {

    public ExpirableList() {
        super();
    }

    public ExpirableList(Collection<? extends T> items) {
        super(items);
    }

    @Override
    public boolean expiredAt(DateTime date) {
        for (T item : this) {
            if (item != null && item.expiredAt(date)) {
                return true;
            }
        }
        return false;
    }
}
