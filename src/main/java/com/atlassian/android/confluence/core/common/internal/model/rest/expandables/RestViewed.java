/*
 * Wraps the moment the current user last saw a piece of content, compared by instant rather than
 * by time zone.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables;

import com.atlassian.mobile.confluence.rest.model.util.DateTimeUtils;

import org.joda.time.DateTime;

/**
 * Represents a viewed event
 */
public class RestViewed {
    private final DateTime lastSeen;

    public RestViewed(DateTime lastSeen) {
        this.lastSeen = lastSeen;
    }

    public DateTime getLastSeen() {
        return lastSeen;
    }

    @Override public String toString() {
        return "RestViewed{"
                + "lastSeen=" + lastSeen
                + '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestViewed that = (RestViewed) o;

        // Two null timestamps are equal; otherwise isEqual matches the same instant even when the
        // zones differ.
        return lastSeen != null ? lastSeen.isEqual(that.lastSeen) : that.lastSeen == null;
    }

    @Override public int hashCode() {
        // A null timestamp hashes to 0.
        return lastSeen != null ? DateTimeUtils.hashCode(lastSeen) : 0;
    }
}
