/*
 * Holds one notification-settings payload as Gson maps it: a group type plus the per-event flags,
 * which travel under the JSON key customSettings rather than details. Equality and hash code cover
 * both fields and accept null in either, so payloads with equal groups and equal flag sets compare
 * equal.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network.model;

import com.google.gson.annotations.SerializedName;

public class RestNotificationSettings {

    private final RestNotificationSettingsGroupType group;
    /**
     * Gson reads and writes this field under customSettings, so renaming the Java field leaves the
     * JSON unchanged.
     */
    @SerializedName("customSettings")
    private final RestNotificationSettingsDetails details;

    public RestNotificationSettings(RestNotificationSettingsGroupType group, RestNotificationSettingsDetails details) {
        this.group = group;
        this.details = details;
    }

    public RestNotificationSettingsGroupType getGroup() {
        return group;
    }

    public RestNotificationSettingsDetails getDetails() {
        return details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestNotificationSettings that = (RestNotificationSettings) o;

        // A null group equals only another null group; otherwise the enum's equals decides.
        if (group != null ? !group.equals(that.group) : that.group != null) return false;
        return details != null ? details.equals(that.details) : that.details == null;
    }

    @Override
    public int hashCode() {
        int result = group != null ? group.hashCode() : 0;
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RestNotificationSettings{" +
                "group='" + group + '\'' +
                ", details=" + details +
                '}';
    }
}
