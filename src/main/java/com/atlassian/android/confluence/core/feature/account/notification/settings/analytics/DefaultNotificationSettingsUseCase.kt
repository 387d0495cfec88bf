/*
 * Reads the current push notification group type from the provider and turns it into the analytics
 * text that is attached to analytics events.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.getAnalyticsText
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.NotificationSettingsProvider
import kotlinx.coroutines.rx2.await

/**
 * Default implementation of [NotificationSettingsUseCase].
 */
class DefaultNotificationSettingsUseCase(
    private val notificationSettingsProvider: NotificationSettingsProvider
) : NotificationSettingsUseCase {

    override suspend fun getNotificationSettingGroupType(): String {
        return try {
            // The await call suspends on the provider's Rx source, and any error it emits is
            // rethrown here. The catch below handles it, so callers always get a string instead of
            // an exception.
            val selectedType = notificationSettingsProvider.getNotificationSettingsGroupType().await()
            selectedType.getAnalyticsText()
        } catch (error: Exception) {
            // If anything fails we will send 'unknown'.
            OPTION_UNKNOWN_NOTIFICATIONS
        }
    }
}
