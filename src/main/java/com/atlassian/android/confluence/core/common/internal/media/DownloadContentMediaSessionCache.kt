/*
 * Stores and reads download-only content media sessions in the preference store, keyed by
 * identifier and session class. Store and get build the same ExpirableKey, so an entry written
 * under "page-1" is found only by reading "page-1".
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession.DownloadOnlyContentMediaSession
import com.atlassian.android.confluence.core.common.internal.media.di.MediaSessionStore
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.PreferenceStore

import java.util.concurrent.TimeUnit

class DownloadContentMediaSessionCache(@MediaSessionStore private val preferenceStore: PreferenceStore) :
    ContentMediaSessionCache<DownloadOnlyContentMediaSession> {
    override fun store(identifier: String, contentMediaSession: DownloadOnlyContentMediaSession) {
        val key = ExpirableKey(
            identifier,
            DownloadOnlyContentMediaSession::class.java
        )
        // The expiry is treated as seconds: 3600 becomes 3,600,000 ms, which is passed as both
        // Expiration values.
        val expiryMs = TimeUnit.SECONDS.toMillis(contentMediaSession.expiry)
        preferenceStore.put(key, contentMediaSession, Expiration(expiryMs, expiryMs))
    }

    override fun get(identifier: String): Expirable<DownloadOnlyContentMediaSession> {
        val key = ExpirableKey(
            identifier,
            DownloadOnlyContentMediaSession::class.java
        )
        return preferenceStore.get(key)
    }
}
