/*
 * Stores and reads upload sessions in an injected PreferenceStore, keyed by identifier and the
 * upload session class, so each entry expires when its token does.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.PreferenceStore

import java.util.concurrent.TimeUnit

class DefaultContentMediaSessionCache(
    @MediaSessionStore
    private val preferenceStore: PreferenceStore
) : ContentMediaSessionCache<ContentMediaSession.UploadContentMediaSession> {

    override fun store(
        identifier: String,
        contentMediaSession: ContentMediaSession.UploadContentMediaSession
    ) {
        val expirableKey = ExpirableKey(identifier, ContentMediaSession.UploadContentMediaSession::class.java)
        // Seconds are converted to milliseconds; for example, an expiry of 600 yields 600,000,
        // passed as both Expiration arguments.
        val duration = TimeUnit.SECONDS.toMillis(contentMediaSession.expiry)
        preferenceStore.put(expirableKey, contentMediaSession, Expiration(duration, duration))
    }

    override fun get(
        identifier: String
    ): Expirable<ContentMediaSession.UploadContentMediaSession> {
        // Builds the key the same way store does, so the identifier given to store finds its entry
        // here.
        return preferenceStore.get(ExpirableKey(identifier, ContentMediaSession.UploadContentMediaSession::class.java))
    }
}
