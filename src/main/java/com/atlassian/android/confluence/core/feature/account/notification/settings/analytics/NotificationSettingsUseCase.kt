package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

/**
 * Interface that describes a helper for the push notification settings analytics.
 */
interface NotificationSettingsUseCase {

    /**
     * Get the current value selected for the push notifications in a format ready to send to analytics
     *
     * @return Current selected option to send as analytics data
     */
    suspend fun getNotificationSettingGroupType(): String
}
