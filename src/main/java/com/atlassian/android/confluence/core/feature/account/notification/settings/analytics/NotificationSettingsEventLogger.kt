package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType

/**
 * Interface that logs User UI and User Track events used to gather metrics on
 * the usage of Push notification settings.
 */
interface NotificationSettingsEventLogger {

    /**
     * Logs that the user selected one of the options to configure the Push Notification Settings.
     *
     * @param new Selected option
     */
    fun logPNSettingsSelectedUiEvent(new: NotificationSettingsGroupType)

    /**
     * Logs when the notification settings are successfully updated.
     *
     * @param old the previously configured push notification setting
     * @param new the selected push notification setting
     */
    fun logPNSettingsUpdatedTrackEvent(
        old: NotificationSettingsGroupType,
        new: NotificationSettingsGroupType
    )
}
