/*
 * Builds the Gson instance used to convert notification responses, with custom handling for three
 * shapes. Dates use one fixed UTC text format. Any Metadata subtype is read by
 * MetadataDeserializer. Avatar lists are read element by element so that no entry fails on an
 * unknown kind.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date

internal class GsonFactory {
    companion object {
        fun create(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(Date::class.java, NotificationDateTypeAdapter())
                .registerTypeHierarchyAdapter(RetrofitResponses.Metadata::class.java, MetadataDeserializer())
                .registerTypeAdapter(
                    object : TypeToken<List<@JvmSuppressWildcards RetrofitResponses.NotificationAvatar>>() {}.type,
                    NotificationAvatarDeserializer()
                )
                .create()
        }
    }
}
