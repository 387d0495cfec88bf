/*
 * Declares the reactive contract for notification settings: reads of the settings and of the group
 * type each emit a single value, and saving completes without one.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettings
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingsGroupType

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationSettingsProvider {
    fun notificationSettings(): Single<NotificationSettings>
    fun setNotificationSettings(notificationSettings: NotificationSettings): Completable
    fun getNotificationSettingsGroupType(): Single<NotificationSettingsGroupType>
}
