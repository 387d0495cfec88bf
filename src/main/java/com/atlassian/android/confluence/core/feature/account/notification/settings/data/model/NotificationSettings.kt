/*
 * Converts network notification settings to the domain model; a null details value stays null, and
 * the group type is matched by name.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings

fun RestNotificationSettings.toModel() =
    NotificationSettings(
        NotificationSettingsGroupType.from(group),
        details?.toModel()
    )

/**
 * The chosen notification group; details say which notifications are on, and may be null.
 */
data class NotificationSettings(
    val group: NotificationSettingsGroupType,
    val details: NotificationSettingsDetails?
)
