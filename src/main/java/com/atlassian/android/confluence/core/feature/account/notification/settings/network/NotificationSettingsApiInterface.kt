/*
 * Declares the Retrofit endpoints for reading settings with a GET and writing them with a POST
 * that carries a request body, both on one path.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.network

import com.atlassian.android.confluence.core.feature.account.notification.settings.network.model.RestNotificationSettings

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface NotificationSettingsApiInterface {

    /**
     * The path is relative, so it is resolved against the Retrofit base URL; privacyMode=true is
     * fixed on both calls.
     */
    @GET("nativemobile/1.0/notification/setting?privacyMode=true")
    fun getNotificationSettings(): Single<RestNotificationSettings>

    @POST("nativemobile/1.0/notification/setting?privacyMode=true")
    fun setNotificationSettings(@Body notificationSettings: RestNotificationSettings): Completable
}
