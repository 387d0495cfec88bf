/*
 * Abstracts the network calls for notification settings: a Single that emits the server's
 * settings, and a Completable that completes once an update call succeeds.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings

import io.reactivex.Completable
import io.reactivex.Single

interface RestNotificationSettingsClient {
    fun getNotificationSettings(): Single<RestNotificationSettings>
    fun setNotificationSettings(notificationSettings: RestNotificationSettings): Completable
}
