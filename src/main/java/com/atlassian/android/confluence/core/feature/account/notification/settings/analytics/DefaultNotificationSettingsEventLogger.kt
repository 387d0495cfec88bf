/*
 * Turns push notification settings choices into analytics events sent through the user tracker,
 * always with the push notification settings screen as the container. A selection becomes a UI
 * event built from the new option alone. A completed change becomes a track event that carries
 * both the previous and the new option.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType

/**
 * Default implementation of [NotificationSettingsEventLogger] used to track analytic events for the push notification settings screen.
 */
class DefaultNotificationSettingsEventLogger(
    private val userTracker: ConnieUserTracker
) : NotificationSettingsEventLogger {

    override fun logPNSettingsSelectedUiEvent(new: NotificationSettingsGroupType) {
        userTracker.logUiWithContainerAndObject(
            Screen.PushNotificationSettingsScreen,
            SelectedPushNotificationSettingsOptionUiEvent(new)
        )
    }

    override fun logPNSettingsUpdatedTrackEvent(
        old: NotificationSettingsGroupType,
        new: NotificationSettingsGroupType
    ) {
        // Old and new are not compared here, so a change to the same option is still logged.
        userTracker.logTrackWithContainerAndObject(
            Screen.PushNotificationSettingsScreen,
            UpdatedPushNotificationSettingsTrackEvent(old, new)
        )
    }
}
