/*
 * Immutable value object that holds a task status plus a fixed trigger, with field-wise equality
 * and hashing, so two instances built from the same status compare equal.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.data.network.model;

/**
 * Represents a {@code Task} object.
 */
@SuppressWarnings("WeakerAccess")
public class RestTask {

    private final String status;
    private final String trigger; // Hardcoded as VIEW_PAGE.

    public RestTask(String status) {
        this.status = status;
        this.trigger = "VIEW_PAGE";
    }

    public String getStatus() {
        return status;
    }

    public String getTrigger() {
        return trigger;
    }

    @Override public String toString() {
        return "RestTask{"
                + "status='" + status + '\''
                + ", trigger='" + trigger + '\''
                + '}';
    }

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        // Uses getClass rather than instanceof, so a subclass instance never equals a RestTask.
        if (o == null || getClass() != o.getClass()) { return false; }

        RestTask restTask = (RestTask) o;

        // Null-safe comparison: two null statuses count as equal.
        if (status != null ? !status.equals(restTask.status) : restTask.status != null) {
            return false;
        }
        return trigger != null ? trigger.equals(restTask.trigger) : restTask.trigger == null;
    }

    @Override public int hashCode() {
        // Combines both fields with the usual 31 multiplier, consistent with equals; a null field
        // contributes 0.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (trigger != null ? trigger.hashCode() : 0);
        return result;
    }
}
