/*
 * Supplies media session tokens for a content id, answering from a cache when the stored entry has
 * not expired and otherwise requesting a new session over the network. Upload and download
 * sessions live in separate caches, keyed by the content id plus a token-type suffix. A network
 * result is converted to the model and written back to the matching cache once it succeeds, so
 * later calls reuse it until it expires.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession.DownloadOnlyContentMediaSession
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession.UploadContentMediaSession
import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSessionCache
import com.atlassian.android.confluence.core.common.internal.media.data.network.MediaSessionClient
import com.atlassian.android.confluence.core.common.internal.media.datakit.isNotExpired
import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType.Download
import com.atlassian.android.confluence.core.common.internal.media.provider.TokenType.Upload
import com.atlassian.android.confluence.core.common.internal.media.toModel
import com.atlassian.android.confluence.core.common.media.DownloadMediaSessionQuery
import com.atlassian.android.confluence.core.common.media.UploadMediaSessionQuery
import com.atlassian.mobilekit.module.datakit.Expirable
import io.reactivex.Single

class DefaultMediaSessionProvider(
    private val mediaSessionClient: MediaSessionClient,
    private val uploadTokenMediaSessionCache: ContentMediaSessionCache<UploadContentMediaSession>,
    private val downloadTokenMediaSessionCache: ContentMediaSessionCache<DownloadOnlyContentMediaSession>
) : MediaSessionProvider {

    /**
     * The cache lookup runs on subscription, and filter turns it into a Maybe that is empty when
     * the entry has expired. switchIfEmpty then falls back to the network. Single.defer means the
     * client request is built only when the cached entry cannot be used.
     */
    override fun requestMediaSession(contentId: String, type: TokenType): Single<ContentMediaSession> =
        Single.fromCallable { retrieveCached(contentId, type) }
            .filter { it.isNotExpired() }
            .map { it.value!! }
            .switchIfEmpty(Single.defer { retrieveMediaSession(contentId, type) })

    /**
     * Picks the cache that matches the token type and reads the entry under the suffixed key built
     * by identifierFor.
     */
    private fun retrieveCached(contentId: String, type: TokenType): Expirable<ContentMediaSession> =
        identifierFor(contentId, type).let { contentIdTypeIdentifier ->
            when (type) {
                Download -> downloadTokenMediaSessionCache[contentIdTypeIdentifier]
                Upload -> uploadTokenMediaSessionCache[contentIdTypeIdentifier]
            }
        }

    /**
     * Requests a fresh session of the given type and maps the returned query data to a
     * ContentMediaSession. Any other data type fails the Single with IllegalArgumentException.
     */
    private fun retrieveMediaSession(contentId: String, type: TokenType): Single<ContentMediaSession> =
        when (type) {
            Download -> mediaSessionClient.requestDownloadMediaSession(contentId)
            Upload -> mediaSessionClient.requestUploadMediaSession(contentId)
        }.map {

            // The Apollo query types aren't a sealed class, so the else branch is required.
            when (it) {
                is UploadMediaSessionQuery.Data -> it.toModel()
                is DownloadMediaSessionQuery.Data -> it.toModel()
                else -> throw IllegalArgumentException("DefaultMediaSessionProvider - Unknown type returned")
            }
        }.doAfterSuccess { storeInCache(contentId, it, type) }

    /**
     * Runs after each successful network fetch. The casts require the session's subtype to match
     * the token type; otherwise they throw ClassCastException.
     */
    private fun storeInCache(contentId: String, contentMediaSession: ContentMediaSession, type: TokenType) {
        val identifier = identifierFor(contentId, type)
        when (type) {
            Upload -> uploadTokenMediaSessionCache.store(identifier, contentMediaSession as UploadContentMediaSession)
            Download -> downloadTokenMediaSessionCache.store(
                identifier,
                contentMediaSession as DownloadOnlyContentMediaSession
            )
        }
    }
}
