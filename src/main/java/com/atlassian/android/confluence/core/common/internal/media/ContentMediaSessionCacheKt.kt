/*
 * Provides reified PreferenceStore extensions that save and load media sessions, keyed by
 * identifier plus the concrete session class, with the expiry taken from the session itself.
 */
@file:JvmName("ContentMediaSessionCacheKt")

package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.PreferenceStore

import java.util.concurrent.TimeUnit

internal const val CONFLUENCE_CONTENT_MEDIA_SESSION_PREFS = "ConfluenceContentMediaSessionPrefs"

private inline fun <reified T : ContentMediaSession> PreferenceStore.store(
    identifier: String,
    contentMediaSession: T
) {
    val clazz = T::class.java
    val expirableKey = ExpirableKey(identifier, clazz)
    // expiry is in seconds while Expiration takes milliseconds, so 3600 becomes 3,600,000 and is
    // passed as both of its arguments.
    val duration = TimeUnit.SECONDS.toMillis(contentMediaSession.expiry)
    put(expirableKey, contentMediaSession, Expiration(duration, duration))
}

private inline fun <reified T : ContentMediaSession> PreferenceStore.get(
    identifier: String
): Expirable<T> {
    val clazz = T::class.java
    val expirableKey = ExpirableKey(identifier, clazz)
    return get(expirableKey)
}
