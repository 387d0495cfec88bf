/*
 * Describes one version of a content item: who made it, when, its message, its number and whether
 * it was a minor edit. All five values are fixed at construction and any of them may be null. For
 * that reason equals and hashCode check each field for null before comparing or hashing it.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables;

import androidx.annotation.Nullable;

import com.atlassian.mobile.confluence.rest.model.user.RestUser;
import com.atlassian.mobile.confluence.rest.model.util.DateTimeUtils;

import org.joda.time.DateTime;

/**
 * Represents the version of a piece of content.
 */
public class RestVersion {
    private final RestUser by;
    private final DateTime when;
    private final String message;
    private final Integer number;
    private final Boolean minorEdit;

    /**
     * Nothing is validated here, so callers of every getter must expect null.
     */
    public RestVersion(RestUser by, DateTime when, String message, Integer number, Boolean minorEdit) {
        this.by = by;
        this.when = when;
        this.message = message;
        this.number = number;
        this.minorEdit = minorEdit;
    }

    @Nullable public RestUser getBy() {
        return by;
    }

    @Nullable public DateTime getWhen() {
        return when;
    }

    @Nullable public String getMessage() {
        return message;
    }

    @Nullable public Integer getNumber() {
        return number;
    }

    @Nullable public Boolean getMinorEdit() {
        return minorEdit;
    }

    @Override public String toString() {
        return "RestVersion{"
                + "by=" + by
                + ", when='" + when + '\''
                + ", message='" + message + '\''
                + ", number=" + number
                + ", minorEdit=" + minorEdit
                + '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestVersion that = (RestVersion) o;

        if (by != null ? !by.equals(that.by) : that.by != null) return false;
        // DateTime.isEqual compares only the instant in milliseconds, so the same moment written
        // in two time zones counts as equal here, where plain DateTime.equals would also compare
        // the chronology.
        if (when != null ? !when.isEqual(that.when) : that.when != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (number != null ? !number.equals(that.number) : that.number != null) return false;
        return minorEdit != null ? minorEdit.equals(that.minorEdit) : that.minorEdit == null;
    }

    @Override public int hashCode() {
        int result = by != null ? by.hashCode() : 0;
        // Hashes the timestamp through DateTimeUtils.hashCode rather than DateTime.hashCode; equal
        // objects must share a hash, so that helper has to agree with the instant-only comparison
        // in equals.
        result = 31 * result + (when != null ? DateTimeUtils.hashCode(when) : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (number != null ? number.hashCode() : 0);
        result = 31 * result + (minorEdit != null ? minorEdit.hashCode() : 0);
        return result;
    }
}
