/*
 * Pairs an optional push setting value with the device notification state, which defaults to
 * ENABLED.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

data class PushNotificationState(
    val currentPushSetting: Int? = null,
    val deviceNotificationSetting: NotificationSettingState = NotificationSettingState.ENABLED
)
