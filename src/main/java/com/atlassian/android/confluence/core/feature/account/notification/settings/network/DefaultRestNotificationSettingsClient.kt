/*
 * Implements the notification settings client by passing each call straight to a Retrofit-built
 * proxy of the settings API interface. The reactive types come back unchanged, with no mapping or
 * error handling.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Retrofit

class DefaultRestNotificationSettingsClient(retrofit: Retrofit) :
    RestNotificationSettingsClient {

    /**
     * Built once per client; Retrofit creates the implementation from the interface's annotations.
     */
    private val apiInterface: NotificationSettingsApiInterface =
        retrofit.create(NotificationSettingsApiInterface::class.java)

    override fun getNotificationSettings(): Single<RestNotificationSettings> =
        apiInterface.getNotificationSettings()

    override fun setNotificationSettings(
        notificationSettings: RestNotificationSettings
    ): Completable = apiInterface.setNotificationSettings(notificationSettings)

}
