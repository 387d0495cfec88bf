/*
 * Lists the four notification group types. Gson maps each constant to and from its lowercase JSON
 * string, for example QUIET to quiet.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network.model;

import com.google.gson.annotations.SerializedName;

public enum RestNotificationSettingsGroupType {
    @SerializedName("standard")
    STANDARD,
    @SerializedName("quiet")
    QUIET,
    @SerializedName("custom")
    CUSTOM,
    @SerializedName("none")
    NONE
}
