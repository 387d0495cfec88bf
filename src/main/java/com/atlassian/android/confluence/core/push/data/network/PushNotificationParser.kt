/*
 * Turns a push notification's JSON payload into a PushNotification for one account's site, and
 * returns a PushNotificationParserResult instead of throwing. A lazily built Gson carries type
 * adapters for DateTime, RestConnieUrl and RestPicture, and the URL and picture adapters take the
 * site's baseUrl. parsePushNotification reads the JSON into ReceivedPushNotification, then maps it
 * with toModel.
 */
package com.atlassian.android.confluence.core.push.data.network

import com.atlassian.android.common.rest.utils.serializers.DateTimeSerializer
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.push.data.network.model.ReceivedPushNotification
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture
import com.atlassian.mobile.confluence.rest.model.picture.RestPictureTypeAdapter
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrlTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.joda.time.DateTime

@AccountScope
internal class PushNotificationParser(
    site: Site
) {
    /**
     * Built on the first parse, not at construction, so site.baseUrl is read then and kept for the
     * parser's life.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .registerTypeAdapter(RestConnieUrl::class.java, RestConnieUrlTypeAdapter(site.baseUrl))
            .registerTypeAdapter(RestPicture::class.java, RestPictureTypeAdapter(site.baseUrl))
            .create()
    }

    fun parsePushNotification(notificationJson: String): PushNotificationParserResult {
        return try {
            val pushNotification = gson.fromJson(
                notificationJson,
                ReceivedPushNotification::class.java
            ).toModel()
            PushNotificationParserResult.Parsed(pushNotification)
        } catch (exception: Exception) {
            PushNotificationParserResult.Failed(exception)
        }
    }
}
